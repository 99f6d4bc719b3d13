/*
 * Maps a review sort label to activity.sort (default 0, time 1, alphabetical 2), shows that label
 * in tvSortOne and reloads through getContent(true).
 */
package com.welvalor.memorizewords.activity


class SortForReviewSwitchListener(private val activity: UnitWordsListForBookRecordActivity): (String) -> Unit {
    override fun invoke(sortText: String) {
        // Labels must match exactly, trailing spaces included. Any other text leaves sort
        // unchanged but still triggers the reload.
        when (sortText) {
            "默认排序  " -> {
                activity.sort = 0
                activity.viewBinding.tvSortOne.text = "默认排序  "
            }
            "字母排序  " -> {
                activity.sort = 2
                activity.viewBinding.tvSortOne.text = "字母排序  "
            }
            "时间排序  " -> {
                activity.sort = 1
                activity.viewBinding.tvSortOne.text = "时间排序  "
            }
        }
        activity.getContent(true)
    }
}
