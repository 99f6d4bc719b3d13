/*
 * Fetches the word-book entries of one vocabulary for a given default book and the model's English
 * book.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse

internal suspend fun DetailJDActivity3Model.fetchWordBookVocabulary(
    defaultBook: DefaultBookResponse, vocabularyId: String
): BaseInfo<KSBDCBJResponse> {
    return mainApi.getWordBookVocabulary(
        defaultBook.id ?: "",
        englishBooksId,
        vocabularyId
    )
}
