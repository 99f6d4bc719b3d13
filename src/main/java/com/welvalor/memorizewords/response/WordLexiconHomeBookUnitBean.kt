/*
 * Data class wrapping one nullable bookId, so equality compares only that value.
 */
package com.welvalor.memorizewords.response

data class WordLexiconHomeBookUnitBean(
    val bookId: String?
)
