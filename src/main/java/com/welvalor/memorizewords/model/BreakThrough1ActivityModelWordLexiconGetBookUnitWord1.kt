/*
 * Returns the result of homeApi.wordLexiconGetBookUnitWord, passing unitId through unchanged.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordLexiconGetBookUnitWord1(unitId: String) = homeApi.wordLexiconGetBookUnitWord(unitId)
