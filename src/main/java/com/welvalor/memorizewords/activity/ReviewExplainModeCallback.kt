/*
 * Applies the chosen explanation display mode: the label goes into tvSortTwo and two display flags
 * are set on every non-null word in the adapter, which is refreshed as the loop runs.
 */
package com.welvalor.memorizewords.activity

internal class ReviewExplainModeCallback(private val activity: ReviewActivity) :
    (Int, String) -> Unit {
    override fun invoke(position: Int, item: String) {
        activity.viewBinding.tvSortTwo.text = item
        // Position 0 shows both, 1 sets only isShowExpalin, and 2 sets only isShowExpalinForWord,
        // while any other position changes just the label.
        when (position) {
            0 -> {
                activity.mAdapterReviewWord.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = true
                    activity.mAdapterReviewWord.notifyDataSetChanged()
                }
            }

            1 -> {
                activity.mAdapterReviewWord.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = false
                    activity.mAdapterReviewWord.notifyDataSetChanged()
                }
            }

            2 -> {
                activity.mAdapterReviewWord.data.forEach {
                    it?.isShowExpalin = false
                    it?.isShowExpalinForWord = true
                    activity.mAdapterReviewWord.notifyDataSetChanged()
                }
            }
        }
    }
}
