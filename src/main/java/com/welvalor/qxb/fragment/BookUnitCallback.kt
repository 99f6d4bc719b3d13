/*
 * Opens the unit word list for the first unit of a fetched book, passing that unit's id and name,
 * the book id and the unit object. Null data, or a null or empty unit list, starts nothing.
 */
package com.welvalor.qxb.fragment

import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

internal class BookUnitCallback(
    private val homeFragment: HomeFragment
) : Function1<WordLexiconGetBookUnitBean?, Unit> {
    override fun invoke(data: WordLexiconGetBookUnitBean?) {
        data?.let {
            val fragment = homeFragment
            val bookUnitList = it.bookUnitList
            // A null first element still reaches startActivity, with nulls passed for its fields.
            if (bookUnitList != null && bookUnitList.isNotEmpty()) {
                UnitWordsListForPureActivity.startActivity(
                    fragment.mActivity,
                    bookUnitList[0]?.unitId,
                    it.bookId,
                    bookUnitList[0]?.unitName,
                    bookUnit = bookUnitList[0]
                )
                return
            }
        }
        return
    }
}
