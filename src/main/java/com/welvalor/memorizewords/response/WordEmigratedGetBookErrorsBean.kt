/*
 * Holds a book's error summary: a nullable list of per-word error records, the book image, a
 * review-correct count and a total error count, each nullable.
 */
package com.welvalor.memorizewords.response

data class WordEmigratedGetBookErrorsBean(
    val bookErrorsList: ArrayList<BookErrors>?,
    val bookImage: String?,
    val reviewCorrect: Int?,
    val totalErrors: Int?
) {
    /**
     * One record per word error, carrying the word's English, Chinese and US phonetic text
     * alongside its book, unit and user ids.
     */
    data class BookErrors(
        val bookId: String?,
        val chinese: String?,
        val createTime: String?,
        val english: String?,
        val errorId: String?,
        val errorType: Int?,
        val errorsNumber: Int?,
        val isReview: Int?,
        val phoneticUs: String?,
        val status: Int?,
        val unitId: String?,
        val updateTime: String?,
        val userId: String?,
        val wordId: String?
    )
}
