/*
 * Holds one book record; every field is nullable, so any of them may be null when absent.
 */
package com.welvalor.memorizewords.response

data class AllBookResponse(
    val bookAnotherName: String?,
    val bookName: String?,
    val bookValue: String?,
    val createTime: String?,
    val englishBooksNum: Int?,
    val id: String?,
    val orderBy: Int?,
    val pid: String?,
    val updateTime: String?
)
