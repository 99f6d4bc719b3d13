/*
 * Fetches a word through the model's API using the stored id and a fixed bank type of 2.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import kotlinx.coroutines.CoroutineScope

internal class WordDetail5Request(
    private val model: DetailJDActivity2Model2,
    private val id: String,
) {
    /**
     * The scope is unused, and the API result is returned unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<ReciteVocabularyListGetWordBean> =
        model.mainApi.reciteVocabularyListGetWord(id, 2)
}
