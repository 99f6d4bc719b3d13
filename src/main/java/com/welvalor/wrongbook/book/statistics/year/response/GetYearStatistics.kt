/*
 * Holds the year statistics reply: question, review and similar-question counts, monthly hard-key
 * counts, and grade and subject ids; every field may be null.
 */
package com.welvalor.wrongbook.book.statistics.year.response

/**
 * Response Get YearStatistics
 */
data class GetYearStatistics(
    val littleUnderNum: Int?,
    val gradeId: String?,
    val hardKeyList: List<HardKey?>?,
    val errorStemNum: Int?,
    val errorStemViewNum: Int?,
    val noUnderNum: Int?,
    val similarStemNum: Int?,
    val subjectId: String?,
    val baseUnderNum: Int?,
    val fullUnderNum: Int?
) {

    data class HardKey(
        val month: Int?,
        val year: Int?,
        val hardKeyNum: Int?
    )

}
