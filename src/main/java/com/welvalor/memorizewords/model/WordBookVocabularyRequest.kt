/*
 * Fetches one vocabulary entry by the default book's id, the model's englishBooksId and
 * vocabularyId, and returns the BaseInfo response unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun DetailJDActivity2Model2.requestWordBookVocabulary(
    scope: CoroutineScope,
    defaultBook: DefaultBookResponse,
    vocabularyId: String
): BaseInfo<KSBDCBJResponse> {
    return mainApi.getWordBookVocabulary(
        defaultBook.id ?: "",
        englishBooksId,
        vocabularyId
    )
}
