/*
 * Callback for a chosen unit: it writes the unit's unitId onto the activity, then reloads the list
 * with getContent(true).
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import kotlin.jvm.internal.Lambda

/**
 * Switches to the selected unit and reloads its words.
 */
internal class UnitSelectedLambda(
    private val owner: UnitWordsListForPureActivity,
) : Lambda<Unit>(1), Function1<WordLexiconGetBookUnitBean.BookUnit?, Unit> {

    override fun invoke(unit: WordLexiconGetBookUnitBean.BookUnit?) {
        if (unit != null) {
            val activity = owner
            // A null unit or a null unitId leaves the current unit and the list unchanged.
            unit.unitId?.let {
                activity.unitId = it
                activity.getContent(true)
            }
        }
    }
}
