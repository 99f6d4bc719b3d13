/*
 * Carries monthly statistic counts tied to a grade and subject id; every field is nullable, so
 * each read must handle a missing value.
 */
package com.welvalor.qxb.response

data class GetMonthStatisticsDetail(
        val littleUnderNum: Int?,
        val hardKeyNum: Int?,
        val gradeId: String?,
        val errorStemNum: Int?,
        val errorStemViewNum: Int?,
        val noUnderNum: Int?,
        val similarStemNum: Int?,
        val subjectId: String?,
        val baseUnderNum: Int?,
        val fullUnderNum: Int?
)
