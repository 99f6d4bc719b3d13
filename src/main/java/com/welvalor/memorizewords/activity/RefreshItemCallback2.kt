/*
 * Used for posts outside type 1 with word type 3; refreshes the captured row with the original
 * wordType, not the posted 4.
 */
package com.welvalor.memorizewords.activity

internal class RefreshItemCallback2(private val activity: WordsListForPureNewStudyActivity, private val position: Int,
                                   private val wordType: Int, private val familiarNo: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.refreshItem(position, wordType, familiarNo)
    }
}
