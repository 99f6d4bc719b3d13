/*
 * Delegates to the model's hideLoading, with the same effect as the ListBean-side hide step.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordInfoHideLoading(private val model: WordsDetailActivityModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.hideLoading()
    }
}
