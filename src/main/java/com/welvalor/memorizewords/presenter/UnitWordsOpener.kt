/*
 * Callback that launches UnitWordsListForPureActivity from the outer presenter's mActivity for the
 * first unit in a book-unit response.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

internal class UnitWordsOpener(private val outer: HomeFragmentGamePurePresenter) :
    Function1<WordLexiconGetBookUnitBean?, Unit> {
    override operator fun invoke(response: WordLexiconGetBookUnitBean?) {
        if (response == null) {
            return
        }
        // Null or empty unit lists return silently; only element 0 is opened, and its id or name
        // may be null.
        val bookUnitList = response.bookUnitList?.takeIf { it.isNotEmpty() } ?: return
        UnitWordsListForPureActivity.startActivity(
            outer.mActivity,
            bookUnitList[0]?.unitId,
            response.bookId,
            bookUnitList[0]?.unitName,
            bookUnit = bookUnitList[0]
        )
    }
}
