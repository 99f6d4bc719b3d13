/*
 * Holds the fields for creating a paper; every field is nullable.
 */
package com.welvalor.qxb.request

data class LearningCreatePaper(
    val gradeId: String?,
    val subjectId: String?,
    val paperName: String?,
    val stemIdList: List<String>?,
    val qkeyList: List<String>?
)
