/*
 * Nullable record pairing content with string ids; createTime and userId accept any value.
 */
package com.welvalor.memorizewords.response

data class EditHomeGXCKBean(
    val content: String?,
    val createTime: Any?,
    val englishBooksId: String?,
    val id: String?,
    val updateTime: String?,
    val userId: Any?,
    val vocabularyId: String?,
    val wordBookId: String?
)
