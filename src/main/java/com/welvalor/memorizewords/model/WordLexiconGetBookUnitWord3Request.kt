/*
 * Holds the unit id, sort and learn type, and on each invoke suspends on the model's home API,
 * returning its wrapped unit-word result.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class WordLexiconGetBookUnitWord3Request(
    private val model: UnitWordsListActivityModel,
    private val unitId: String,
    private val sort: Int,
    private val wordLearnType: Int
) {
    suspend operator fun invoke(): BaseInfo<WordLexiconGetBookUnitWordBean> =
        model.homeApi.wordLexiconGetBookUnitWord2(unitId, sort, wordLearnType)
}
