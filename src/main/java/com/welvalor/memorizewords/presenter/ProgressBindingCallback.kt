/*
 * Shows a book's progress in three counted labels and in three side-by-side views. The views'
 * ConstraintLayout horizontal weights split the row into proficient, learning and remaining
 * shares. A larger count makes its view proportionally wider.
 */
package com.welvalor.memorizewords.presenter

import androidx.constraintlayout.widget.ConstraintLayout
import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.databinding.FragmentHomeGamePureBinding

internal class ProgressBindingCallback(
    private val viewBinding: FragmentHomeGamePureBinding
):Function1<BookPreview, Unit> {

    override fun invoke(data: BookPreview) {
        viewBinding.tvProgress.text = "已掌握（${data.proficient}）"
        viewBinding.tvProgress1.text = "学习中（${data.learn}）"
        viewBinding.tvProgress2.text = "总计（${data.total}）"
        // These casts assume the three views sit in a ConstraintLayout. Params of any other parent
        // type would throw ClassCastException.
        val params1 =
            viewBinding.viewProgress.layoutParams as ConstraintLayout.LayoutParams
        val params2 =
            viewBinding.viewProgress1.layoutParams as ConstraintLayout.LayoutParams
        val params3 =
            viewBinding.viewProgress2.layoutParams as ConstraintLayout.LayoutParams
        params1.horizontalWeight = data.proficient?.toFloat() ?: 0f
        params2.horizontalWeight = data.learn?.toFloat() ?: 0f
        // The remainder is total minus proficient minus learning, with nulls counted as 0, and is
        // clamped at zero. For example, 100, 30 and 20 give weights 30, 20 and 50. Counts of 40,
        // 30 and 20 give 30, 20 and 0.
        if ((data.total ?: 0) - (data.proficient
                ?: 0) - (data.learn ?: 0) > 0
        ) {
            params3.horizontalWeight = ((data.total ?: 0) - (data.proficient
                ?: 0) - (data.learn ?: 0)).toFloat()
        } else {
            params3.horizontalWeight = 0f
        }
    }
}
