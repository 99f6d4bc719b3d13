/*
 * Immutable data holder with all-nullable fields; only id and vocabularyId have defaults, so
 * callers may omit them.
 */
package com.welvalor.memorizewords.request

data class AddGXCKRequest(
    val id: String? = null,
    val content: String?,
    val englishBooksId: String?,
    val vocabularyId: String? = null,
    val vocabularyIds: List<String>?,
    val wordBookId: String?,
    val bankType: Int?,
)
