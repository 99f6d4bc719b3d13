/*
 * Runs the word-book fetch through get and hands the result of get's second lambda to
 * onWordBookVocabularyLoaded.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.DefaultBookResponse

internal suspend fun DetailJDActivity3Model.loadWordBook(
    defaultBook: DefaultBookResponse, vocabularyId: String, refresh: Boolean
) {
    get({ fetchWordBookVocabulary(defaultBook, vocabularyId) }, {
        // refresh and vocabularyId pass through so the handler can match contents and set
        // refreshState.
        onWordBookVocabularyLoaded(it, refresh, vocabularyId)
    })
}
