/*
 * Immutable request holding a nullable system string, book id and integer money value.
 */
package com.welvalor.memorizewords.request

data class BookPayRequest(
    val appUseSys: String?,
    val englishBooksId: String?,
    val money: Int?,
)
