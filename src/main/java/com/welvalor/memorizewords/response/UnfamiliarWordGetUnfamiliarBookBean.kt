/*
 * A single record holding a book id, a book name and a word count; every other field is typed
 * Any?, so callers must check or cast its type before use.
 */
package com.welvalor.memorizewords.response

data class UnfamiliarWordGetUnfamiliarBookBean(
    val bankType: Any?,
    val bookId: String?,
    val bookName: String?,
    val chinese: Any?,
    val createTime: Any?,
    val ctoE: Any?,
    val easyWord: Any?,
    val english: Any?,
    val etoC: Any?,
    val phoneticEn: Any?,
    val unfamiliarId: Any?,
    val updateTime: Any?,
    val userId: Any?,
    val wordId: Any?,
    val wordNumber: Int?
)
