/*
 * Builds the vocabulary request from three ids: the default book's id, the model's englishBooksId
 * and the given vocabularyId.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.DefaultBookResponse
import com.welvalor.memorizewords.response.KSBDCBJResponse

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelGetHomeKsbdcbjRequest(defaultBook: DefaultBookResponse, vocabularyId: String): BaseInfo<KSBDCBJResponse> {
    // A null book id is sent as an empty string.
    return mainApi.getWordBookVocabulary(defaultBook.id ?: "", englishBooksId, vocabularyId)
}
