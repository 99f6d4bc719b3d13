/*
 * Holds nullable counts for a grade and subject, plus a list of HardKey entries, each keyed by
 * year and month.
 */
package com.welvalor.qxb.response

data class GetYearStatistics(
    val littleUnderNum: Int?,
    val gradeId: String?,
    val hardKeyList: List<HardKey>?,
    val errorStemNum: Int?,
    val errorStemViewNum: Int?,
    val noUnderNum: Int?,
    val similarStemNum: Int?,
    val subjectId: String?,
    val baseUnderNum: Int?,
    val fullUnderNum: Int?
)
{
    data class HardKey(
        val month: Int?,
        val year: Int?,
        val hardKeyNum: Int?
    )
}
