/*
 * Shows a BookPreview on the home fragment: the mastered, learning and total counts as labels, and
 * a progress bar whose maximum is the total.
 */
package com.welvalor.qxb.fragment

import com.welvalor.memorizewords.bean.BookPreview

internal class BdcProgressCallback(
    private val homeFragment: HomeFragment
) : Function1<BookPreview, Unit> {
    override fun invoke(data: BookPreview) {
        homeFragment.viewBinding?.tvProgress?.setText(
            "已掌握" + data.proficient
        )
        homeFragment.viewBinding?.tvProgress1?.setText(
            "学习中" + data.learn
        )
        homeFragment.viewBinding?.tvProgress2?.setText(
            "总计" + data.total
        )
        // Null counts become 0f, and a null viewBinding skips every update.
        homeFragment.viewBinding?.progressBar?.max =
            data.total?.toFloat() ?: 0f
        homeFragment.viewBinding?.progressBar?.progress =
            data.proficient?.toFloat() ?: 0f
    }
}
