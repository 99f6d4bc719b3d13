/*
 * Request data for building a paper from grade, subject, sections, difficulty and mode flags, with
 * a single question count.
 */
package com.welvalor.qxb.request

data class AISmartPaper(
    val weakFlag: Int?,
    val bookFlag: Int?,
    val diff: Int?,
    val gradeId: String?,
    val onlineMode: Int?,
    val paperMode: Int?,
    val paperName: String?,
    val secIdList: List<String>?,
    val subjectId: String?,
    val titleNum: Int?
)
