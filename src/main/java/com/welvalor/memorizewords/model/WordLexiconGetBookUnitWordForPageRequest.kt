/*
 * Captures the unit id, sort, learn type, page and size, and on each invoke suspends on the
 * model's home API paged query, passing them in constructor order and returning the wrapped paged
 * word data.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.UnitWordDataList
import com.welvalor.memorizewords.network.BaseInfo

class WordLexiconGetBookUnitWordForPageRequest(
    private val model: UnitWordsListActivityModel,
    private val unitId: String,
    private val sort: Int,
    private val wordLearnType: Int,
    private val page: Int,
    private val size: Int
) {
    suspend operator fun invoke(): BaseInfo<UnitWordDataList> =
        model.homeApi.wordLexiconGetBookUnitWordForPage(
            unitId,
            sort,
            wordLearnType,
            page,
            size
        )

}
