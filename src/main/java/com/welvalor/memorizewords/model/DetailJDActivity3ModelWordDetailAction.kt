/*
 * Requests vocabulary details for model.wordId through model.mainApi and returns that call's
 * result.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

internal class DetailJDActivity3ModelWordDetailAction(
    private val model: DetailJDActivity3Model
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        model.mainApi.reciteVocabularyGetVocabulary(model.wordId)
}
