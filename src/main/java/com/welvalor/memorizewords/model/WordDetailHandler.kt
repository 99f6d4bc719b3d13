/*
 * Saves the fetched word as wordDetail, then loads its word-book data with refresh on. A missing
 * id is passed as an empty string.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

internal class WordDetailHandler(
    private val model: DetailJDActivity2Model
) {
    suspend operator fun invoke(data: ReciteVocabularyListGetWordBean) = with(model) {
        wordDetail = data
        getWordBookVocabulary(data.id.orEmpty(), true)
    }
}
