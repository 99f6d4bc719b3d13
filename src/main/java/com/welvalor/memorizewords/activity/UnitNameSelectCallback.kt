/*
 * Switches the activity to the chosen unit's unitId and calls getContent(true). A null unit or
 * unitId changes nothing.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

class UnitNameSelectCallback(private val activity: UnitWordsListForBookRecordActivity) : (WordLexiconGetBookUnitBean.BookUnit?) -> Unit {
    override fun invoke(unit: WordLexiconGetBookUnitBean.BookUnit?) {
        unit?.unitId?.let {
            activity.unitId = it
            activity.getContent(true)
        }
    }
}
