/*
 * Fetches the BaseInfo-wrapped WordLexiconGetBookUnitWordBean for unitId. With no catch here,
 * exceptions from homeApi reach the caller.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal suspend fun WordsDetailActivityModel.requestWordLexiconGetBookUnitWord(
    unitId: String
): BaseInfo<WordLexiconGetBookUnitWordBean> {
    return homeApi.wordLexiconGetBookUnitWord(unitId)
}
