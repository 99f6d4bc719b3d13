/*
 * Fetches a word through the model's API for an info id with a bank type chosen by the caller,
 * unlike WordDetail5Request, which always passes 2.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class WordDetail6Request(
    private val model: DetailJDActivity2Model2,
    private val infoId: String,
    private val bankType: Int,
) {
    /**
     * The scope is unused, and the API result is returned unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<ReciteVocabularyListGetWordBean> =
        model.mainApi.reciteVocabularyListGetWord(infoId, bankType)
}
