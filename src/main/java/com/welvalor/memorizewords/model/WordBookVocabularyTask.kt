/*
 * Runs requestWordBookVocabulary through the model's get helper. The result goes to a
 * WordBookVocabularyHandler built with the same model and refresh flag.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.DefaultBookResponse

internal class WordBookVocabularyTask(
    private val model: DetailJDActivity2Model,
    private val defaultBook: DefaultBookResponse,
    private val vocabularyId: String,
    private val refresh: Boolean) {
    suspend fun run() {
        model.get(
            { model.requestWordBookVocabulary(defaultBook, vocabularyId) },
            { WordBookVocabularyHandler(model, refresh)(it) }
        )
    }
}
