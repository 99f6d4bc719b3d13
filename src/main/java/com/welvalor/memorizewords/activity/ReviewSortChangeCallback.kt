/*
 * Maps the chosen sort label to the word model's sort column and a wordSort index of 0, 1 or 2,
 * shows the label in tvSortOne, then reloads review content for learnTime.
 */
package com.welvalor.memorizewords.activity

internal class ReviewSortChangeCallback(private val activity: ReviewActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Labels must match exactly, trailing spaces included, and an unmatched label keeps the
        // old sort but still reloads.
        when (it) {
            "默认排序  " -> {
                activity.modelForWord.sort = "ID"
                activity.modelForWord.wordSort = 0
                activity.viewBinding.tvSortOne.text = "默认排序  "
            }

            "字母排序  " -> {
                activity.modelForWord.sort = "words_code"
                activity.modelForWord.wordSort = 1
                activity.viewBinding.tvSortOne.text = "字母排序  "
            }

            "时间排序  " -> {
                activity.modelForWord.sort = "create_time"
                activity.modelForWord.wordSort = 2
                activity.viewBinding.tvSortOne.text = "时间排序  "
            }
        }
        activity.getContentForDate(activity.modelForWord.learnTime)
    }
}
