/*
 * A suspend request step that fetches one unit's word list through the model's homeApi, using the
 * unitId, sort and wordLearnType fixed at construction.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlinx.coroutines.CoroutineScope

internal class BookUnitWord2FlowRequest(
    private val model: UnitWordsListActivityModel,
    private val unitId: String,
    private val sort: Int,
    private val wordLearnType: Int,
) : suspend (CoroutineScope) -> BaseInfo<WordLexiconGetBookUnitWordBean> {
    /**
     * The scope is not used, and the BaseInfo result is returned unchanged. Any exception from the
     * API call reaches the caller because nothing here catches it.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseInfo<WordLexiconGetBookUnitWordBean> =
        model.homeApi.wordLexiconGetBookUnitWord2(unitId, sort, wordLearnType)
}
