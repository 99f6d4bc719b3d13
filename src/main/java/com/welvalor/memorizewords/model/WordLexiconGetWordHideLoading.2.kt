package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordHideLoading(private val model: WordsDetailActivityModel) {

    /**
     * Only calls hideLoading on the model; no fetched state changes here.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.hideLoading()
    }
}
