/*
 * Immutable data holder with two word lists, a count and a flag, all nullable, so a missing value
 * arrives as null rather than a default.
 */
package com.welvalor.memorizewords.response

data class CustomBookImportWordsBean(
    val existList: List<Exist>?,
    val noneList: List<Exist>?,
    val succeedNum: Int?,
    val wordState: Boolean?
) {
    /**
     * Wraps one nullable word string; existList and noneList both use this same element type.
     */
    data class Exist(
        val word: String?
    )
}
