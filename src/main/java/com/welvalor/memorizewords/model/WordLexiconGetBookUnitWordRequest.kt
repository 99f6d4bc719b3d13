/*
 * Suspending pass-through to homeApi.wordLexiconGetBookUnitWord with positional arguments, so
 * swapping the two Ints, sort and wordLearnType, still compiles.
 */
package com.welvalor.memorizewords.model

internal suspend fun wordLexiconGetBookUnitWordRequest(
    model: UnitWordsListActivityModel,
    unitId: String,
    sort: Int,
    wordLearnType: Int
) = model.homeApi.wordLexiconGetBookUnitWord(
        unitId,
        sort,
        wordLearnType
    )
