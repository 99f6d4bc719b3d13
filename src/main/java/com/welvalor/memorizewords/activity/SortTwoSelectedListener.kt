/*
 * Sets the tvSortTwo label and, based on the menu position, sets two display flags on each word in
 * the adapter. Position 0 sets both to true, 1 sets only isShowExpalin, and 2 sets only
 * isShowExpalinForWord.
 */
package com.welvalor.memorizewords.activity


class SortTwoSelectedListener(private val activity: UnitWordsListForBookRecordActivity): (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        activity.viewBinding.tvSortTwo.text = text
        // Positions other than 0 to 2 change only the label. Null list entries are skipped by the
        // safe calls, and an empty list triggers no refresh.
        when (position) {
            0 -> {
                for (wordInfo in activity.mAdapter.data) {
                    wordInfo?.isShowExpalin = true
                    wordInfo?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                for (wordInfo in activity.mAdapter.data) {
                    wordInfo?.isShowExpalin = true
                    wordInfo?.isShowExpalinForWord = false
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                for (wordInfo in activity.mAdapter.data) {
                    wordInfo?.isShowExpalin = false
                    wordInfo?.isShowExpalinForWord = true
                    activity.mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
