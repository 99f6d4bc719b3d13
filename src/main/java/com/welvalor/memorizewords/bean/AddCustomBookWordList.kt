/*
 * Pairs a unit id with its words, held as one string.
 */
package com.welvalor.memorizewords.bean

data class AddCustomBookWordList(
    val unitId: String,
    val words: String
)
