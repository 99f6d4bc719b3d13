/*
 * Handles a pick from a three-option selector: the chosen text goes into tvSortTwo, then two
 * display flags are set on every adapter item.
 */
package com.welvalor.memorizewords.activity

class SortTwoSelectListener(
    private val activity: CustomBookWordListActivity
) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, text: String) {
        activity.viewBinding.tvSortTwo.text = text
        // Position 0 sets both flags true, 1 sets only isShowExpalin, 2 only isShowExpalinForWord;
        // any other position changes the label alone.
        when (position) {
            0 -> {
                // Null entries are skipped by the safe calls; an empty list changes nothing and
                // triggers no refresh, since the notify sits inside the loop.
                for (info in activity.mAdapter.data) {
                    info?.isShowExpalin = true
                    info?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                for (info in activity.mAdapter.data) {
                    info?.isShowExpalin = true
                    info?.isShowExpalinForWord = false
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                for (info in activity.mAdapter.data) {
                    info?.isShowExpalin = false
                    info?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
