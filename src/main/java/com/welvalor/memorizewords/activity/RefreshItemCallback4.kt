/*
 * Follows the collect request; refreshes the captured row like the other refresh callbacks, but
 * passes an extra true to refreshItem.
 */
package com.welvalor.memorizewords.activity

internal class RefreshItemCallback4(private val activity: WordsListForPureNewStudyActivity, private val position: Int,
                                   private val wordType: Int, private val familiarNo: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.refreshItem(position, wordType, familiarNo, true)
    }
}
