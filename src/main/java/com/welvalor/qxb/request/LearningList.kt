/*
 * Holds list filters and a page number; every field is nullable.
 */
package com.welvalor.qxb.request

data class LearningList(
    val gradeId: String?,
    val subjectId: String?,
    val difficulty: Int?,
    val year: Int?,
    val secId: Int?,
    val stemStyle: Int?,
    val pageNum: Int?
)
