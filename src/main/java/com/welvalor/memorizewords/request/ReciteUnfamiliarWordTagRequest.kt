/*
 * Not a data class, so instances compare by identity, not by fields.
 */
package com.welvalor.memorizewords.request

class ReciteUnfamiliarWordTagRequest(
    val bankType: Int?,
    val bookId: String?,
    val wordId: String?,
    val ctoE: Int? = null,
    val etoC: Int? = null
)
