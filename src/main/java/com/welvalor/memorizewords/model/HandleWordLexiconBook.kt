/*
 * Saves the fetched bean's book id on the model, then hands the same bean to the listener.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal fun WordsDetailActivityModel.handleWordLexiconBook(
    bean: WordLexiconGetBookUnitWordBean?,
    listener: (WordLexiconGetBookUnitWordBean?) -> Unit
) {
    // A null bean or null bookId leaves englishBooksId as an empty string.
    englishBooksId = bean?.bookId ?: ""
    listener(bean)
}
