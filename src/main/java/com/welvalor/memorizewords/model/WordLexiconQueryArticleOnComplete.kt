/*
 * When the request completes, hides the model's loading indicator and does nothing else.
 */
package com.welvalor.memorizewords.model

class WordLexiconQueryArticleOnComplete(private val model: UnitWordsListActivityModel) {
    operator fun invoke() {
        model.hideLoading()
    }
}
