package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean

class UnitNameSelectCallback(private val activity: UnitWordsListForBookRecordActivity) : (WordLexiconGetBookUnitBean.BookUnit?) -> Unit {
    override fun invoke(p1: WordLexiconGetBookUnitBean.BookUnit?) {
        // A null unit or unitId is ignored. unitId is set before reloading so the content uses it.
        p1?.unitId?.let {
            activity.unitId = it
            activity.getContent(true)
        }
    }
}
