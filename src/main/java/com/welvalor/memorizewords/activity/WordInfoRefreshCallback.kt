/*
 * After the request returns, refreshes the captured row as word type 3 with the info's familiarNo.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal class WordInfoRefreshCallback(
        private val activity: WordsListForPureNewStudyActivity, private val position: Int,
        private val info: WordLexiconGetBookUnitWordBean.WordInfo) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // A null familiarNo is passed as 0.
        activity.refreshItem(position, 3, info.familiarNo ?: 0)
    }
}
