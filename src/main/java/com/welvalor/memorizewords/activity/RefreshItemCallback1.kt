/*
 * After the request returns, refreshes the captured row with the stored wordType and familiarNo;
 * the result value is ignored.
 */
package com.welvalor.memorizewords.activity

internal class RefreshItemCallback1(
        private val activity: WordsListForPureNewStudyActivity, private val position: Int,
        private val wordType: Int, private val familiarNo: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.refreshItem(position, wordType, familiarNo)
    }
}
