/*
 * On error, passes the error to the caller's callback first, and only then hides the model's
 * loading indicator.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

class WordLexiconGetBookUnitWordForPageOnError(
    private val onError: ((Error) -> Unit),
    private val model: UnitWordsListActivityModel
) {

    operator fun invoke(it: Error) {
        onError.invoke(it)
        model.hideLoading()
    }
}
