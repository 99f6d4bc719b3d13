/*
 * Holds one custom book record. Every field is nullable, and the fields typed Any? accept a value
 * of any type.
 */
package com.welvalor.memorizewords.bean

data class AddCustomBook(
    val anotherName: Any?,
    val bookAnotherImage: String?,
    val bookAnotherName: String?,
    val bookDefault: Int?,
    val bookId: String?,
    val bookImage: String?,
    val bookName: String?,
    val bookUnitList: Any?,
    val book_sort: Any?,
    val dictionaryId: String?,
    val sourceBookId: Any?,
    val sourceDictionaryId: Any?,
    val studyName: Any?,
    val textbook: Any?,
    val underway: Any?,
    val unitNumber: Any?,
    val unitWordNumber: Any?,
    val userId: String?
)
