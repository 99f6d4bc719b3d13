/*
 * Captures a book name and bookDefault, then passes both, in that order, to mainApi.addCustomBook
 * when invoked from a coroutine.
 */
package com.welvalor.memorizewords.model

/** 创建单词本请求 */
internal class AddCustomBookRequest(
    private val model: CustomWordsBookActivityModel,
    private val bookName: String,
    private val bookDefault: Int,
) {
    suspend operator fun invoke() = model.mainApi.addCustomBook(
        bookName,
        bookDefault
    )
}
