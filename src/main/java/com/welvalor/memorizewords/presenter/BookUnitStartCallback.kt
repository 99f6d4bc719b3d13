/*
 * Opens the word list for the first unit of a fetched book. Nothing happens when the result, its
 * unit list or that list is null or empty.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

internal class BookUnitStartCallback(
    private val presenter: HomeFragmentGamePurePresenter
):Function1<WordLexiconGetBookUnitBean?, Unit> {

    override fun invoke(item: WordLexiconGetBookUnitBean?) = if (item != null) {
        item.bookUnitList?.takeIf { it.isNotEmpty() }?.let {
            // Only index 0 is used. Its unitId and unitName may be null and are passed through
            // unchanged.
            UnitWordsListForPureActivity.startActivity(presenter.mActivity, it[0]?.unitId, item.bookId, it[0]?.unitName, bookUnit = it[0])
        }
        Unit
    } else run {
        Unit
    }
}
