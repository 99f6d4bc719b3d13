/*
 * Writes a book's proficient, learning and total counts into three labels. It also drives a
 * progress bar whose maximum is the total and whose value is the proficient count. A null binding
 * turns every step into a no-op.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.databinding.FragmentHomeGamePure2Binding

internal class Game2ProgressCallback(
    private val viewBinding: FragmentHomeGamePure2Binding?
) :Function1<BookPreview, Unit> {

    override fun invoke(data: BookPreview) {
        viewBinding?.tvProgress?.text = "已掌握${data.proficient}"
        viewBinding?.tvProgress1?.text = "学习中${data.learn}"
        viewBinding?.tvProgress2?.text = "总计${data.total}"
        // Null counts become 0f. For example, total 50 and proficient 20 set the bar to 20 of 50.
        viewBinding?.progressBar?.progressMax = data.total?.toFloat() ?: 0f
        viewBinding?.progressBar?.progress = data.proficient?.toFloat() ?: 0f
    }
}
