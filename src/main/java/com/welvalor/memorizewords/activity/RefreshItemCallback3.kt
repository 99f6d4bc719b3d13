/*
 * Used for the other status posts outside type 1; on return it refreshes the captured row with the
 * stored wordType and familiarNo.
 */
package com.welvalor.memorizewords.activity

internal class RefreshItemCallback3(private val activity: WordsListForPureNewStudyActivity, private val position: Int,
                                   private val wordType: Int, private val familiarNo: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.refreshItem(position, wordType, familiarNo)
    }
}
