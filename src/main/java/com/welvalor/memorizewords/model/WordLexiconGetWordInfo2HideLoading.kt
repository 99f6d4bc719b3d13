/*
 * Asks the model to hide its loading state; nothing else happens here.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

class WordLexiconGetWordInfo2HideLoading(private val model: WordsDetailActivityModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        model.hideLoading()
    }
}
