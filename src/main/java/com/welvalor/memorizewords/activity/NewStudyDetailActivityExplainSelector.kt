/*
 * Applies the explanation display mode picked at a given index: shows the picked text on
 * stvWordExplain, then sets the two explanation flags on every adapter item and redraws the list.
 */
package com.welvalor.memorizewords.activity

internal class NewStudyDetailActivityExplainSelector(val activity: NewStudyDetailActivity) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, text: String) {
        activity.viewBinding.stvWordExplain.text = text
        // Index 0 sets both flags true, 1 sets only isShowExpalin, and 2 sets only
        // isShowExpalinForWord; any other index leaves the items unchanged, though the label text
        // is still replaced.
        when (index) {
            0 -> {
                for (data in activity.mAdapter.data) {
                    data?.isShowExpalin = true
                    data?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                for (data in activity.mAdapter.data) {
                    data?.isShowExpalin = true
                    data?.isShowExpalinForWord = false
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                for (data in activity.mAdapter.data) {
                    data?.isShowExpalin = false
                    data?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
