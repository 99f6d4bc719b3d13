/*
 * When the request completes, hides the model's loading indicator and does nothing else.
 */
package com.welvalor.memorizewords.model

class WordLexiconGetBookUnitWordForPageOnComplete(
    private val model: UnitWordsListActivityModel
) {
    operator fun invoke() {
        model.hideLoading()
    }
}
