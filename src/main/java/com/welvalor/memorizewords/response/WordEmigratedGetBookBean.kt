/*
 * Describes one word book; bookUnitList is typed Any, so Gson fills it with generic maps or lists.
 */
package com.welvalor.memorizewords.response

data class WordEmigratedGetBookBean(
    val bookId: String?,
    val bookImage: String?,
    val bookName: String?,
    val bookUnitList: Any?,
    val dictionaryId: String?,
    val textbook: String?,
    val unitNumber: Int?,
    val unitWordNumber: Int?,
)
