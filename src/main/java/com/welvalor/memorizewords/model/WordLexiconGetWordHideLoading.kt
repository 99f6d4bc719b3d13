package com.welvalor.memorizewords.model

internal class WordLexiconGetWordHideLoading(
    private val model: DetailJDActivity2Model2
) {
    /**
     * Same effect as ExpansionHideLoading: both only call hideLoading on the model.
     */
    suspend operator fun invoke() {
        model.hideLoading()
    }
}
