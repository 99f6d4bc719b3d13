/*
 * Holds one unit of a custom book, where only bookId, unitId and unitName are typed as strings.
 */
package com.welvalor.memorizewords.response

data class CustomBookEditUnitBean(
    val anotherName: Any?,
    val bookAnotherName: Any?,
    val bookId: String?,
    val bookName: Any?,
    val emigratedType: Any?,
    val studyName: Any?,
    val textbook: Any?,
    val underway: Any?,
    val unitErrorNumber: Any?,
    val unitId: String?,
    val unitIsSuccess: Any?,
    val unitName: String?,
    val unitScore: Any?,
    val unitSort: Any?,
    val unitWordNumber: Any?,
    val wordInfoList: Any?,
)
