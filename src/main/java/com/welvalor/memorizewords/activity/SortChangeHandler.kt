/*
 * Maps a chosen sort label to the sort key and numeric code stored on modelForWord and shows the
 * label in tvSortOne; it does not reload the list itself.
 */
package com.welvalor.memorizewords.activity


/** 切换单词排序方式 */
internal class SortChangeHandler(
    private val activity: CustomBookWordListActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Labels must match exactly, both trailing spaces included; any other text leaves the sort
        // settings and the label unchanged.
        when (text) {
            "默认排序  " -> {
                activity.modelForWord.sort = "ID"
                activity.modelForWord.wordSort = 0
                activity.viewBinding.tvSortOne.text =
                    "默认排序  "
            }

            "字母排序  " -> {
                activity.modelForWord.sort = "words_code"
                activity.modelForWord.wordSort = 1
                activity.viewBinding.tvSortOne.text =
                    "字母排序  "
            }

            "时间排序  " -> {
                activity.modelForWord.sort = "create_time"
                activity.modelForWord.wordSort = 2
                activity.viewBinding.tvSortOne.text =
                    "时间排序  "
            }
        }

    }
}
