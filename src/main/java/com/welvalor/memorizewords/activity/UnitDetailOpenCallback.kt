/*
 * When the request returns, opens the detail screen for the word at the captured position. It
 * passes the activity's word list, the position, the row's unitId and the book id from the stored
 * info.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.WordsListForPureNewActivityAdapter3
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal class UnitDetailOpenCallback(
        private val adapter: WordsListForPureNewActivityAdapter3, private val position: Int,
        private val activity: WordsListForPureNewStudyActivity, private val infoWordID: String?,
        private val info: WordLexiconGetBookUnitWordBean.WordInfo) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val wordInfo = adapter.getItem(position)
        // If the item or its unitId is null, nothing opens.
        wordInfo?.unitId?.run {
            DetailJDForPureActivity2.start(activity.mActivity, infoWordID, false,
                    listWord = activity.listStr, position = position, unitId = this,
                    bookId = info.bookId
            )
        }
    }
}
