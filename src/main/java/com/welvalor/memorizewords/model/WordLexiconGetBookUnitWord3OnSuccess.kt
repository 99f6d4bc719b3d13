/*
 * Wraps a listener so that a nullable unit-word bean result is passed to it unchanged, including
 * null.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class WordLexiconGetBookUnitWord3OnSuccess(
    private val listener: (WordLexiconGetBookUnitWordBean?) -> Unit
) {
    operator fun invoke(it: WordLexiconGetBookUnitWordBean?) {
        listener.invoke(it)
    }
}
