/*
 * Holds one unit of a custom book, with nullable fields, and renders it as text by its unit name
 * alone.
 */
package com.welvalor.memorizewords.response

data class CustomBookQueryUnitListBean(
    val anotherName: Any?,
    val bookAnotherName: Any?,
    val bookId: String?,
    val bookName: String?,
    val emigratedType: Any?,
    val studyName: Any?,
    val textbook: Any?,
    val underway: Any?,
    val unitErrorNumber: Any?,
    val unitId: String?,
    val unitIsSuccess: Any?,
    var unitName: String?,
    val unitScore: Any?,
    val unitSort: Int?,
    val unitWordNumber: Int?,
    val wordInfoList: Any?
){
    /**
     * A null unitName gives an empty string, so any display that uses toString shows no "null"
     * text.
     */
    override fun toString(): String {
        return unitName ?: ""
    }
}
