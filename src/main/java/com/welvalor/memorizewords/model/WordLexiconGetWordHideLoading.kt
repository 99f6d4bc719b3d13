package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

/**
 * The word lookup's completion step of DetailJDActivity2Model2 and WordsDetailActivityModel.
 */
internal class WordLexiconGetWordHideLoading(
    private val model: BaseModel
) {
    /**
     * Same effect as ExpansionHideLoading: both only call hideLoading on the model.
     */
    suspend operator fun invoke() {
        model.hideLoading()
    }

    /**
     * Only calls hideLoading on the model; no fetched state changes here.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.hideLoading()
    }
}
