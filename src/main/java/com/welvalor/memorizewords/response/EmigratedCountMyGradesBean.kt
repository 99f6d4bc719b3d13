/*
 * Groups nullable grade data: two integer score lists, a string list and per-unit MyGradesBook
 * records.
 */
package com.welvalor.memorizewords.response

data class EmigratedCountMyGradesBean(
    val afterScoreList: List<Int>?,
    val beforeScoreList: List<Int>?,
    val myGradesBookList: List<MyGradesBook>?,
    val xunitList: List<String>?
) {
    /**
     * One unit's before and after scores with its word count; updateTime stays an unparsed string.
     */
    data class MyGradesBook(
        val afterScore: Int?,
        val beforeScore: Int?,
        val bookId: String?,
        val bookName: String?,
        val textbook: String?,
        val unitId: String?,
        val unitName: String?,
        val unitWordNumber: Int?,
        val updateTime: String?
    )
}
