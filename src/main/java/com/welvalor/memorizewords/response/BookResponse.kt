/*
 * Models a paged book listing in which the current, size and total fields accompany a nullable
 * list of nested Book entries.
 */
package com.welvalor.memorizewords.response

data class BookResponse(
    val current: Int?,
    val list: List<Book>?,
    val size: Int?,
    val total: Int?
) {
    /**
     * Every Book property, price included, is nullable.
     */
    data class Book(
        val bookName: String?,
        val bookUrl: String?,
        val price: Float?,
        val booksDataId: String?,
        val englishBooksInfo: String?,
        val englishBooksName: String?,
        val id: String?,
        val isBuyEnglishBooks: Int?,
        val wordNum: Int?
    )
}
