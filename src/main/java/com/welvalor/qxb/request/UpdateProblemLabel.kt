/*
 * Bundles nullable error source, grade, master level and subject IDs with a list of question IDs.
 */
package com.welvalor.qxb.request

data class UpdateProblemLabel(
    val errorSourceId: String?,
    val gradeId: String?,
    val masterLevelId: String?,
    val questionId: List<String>?,
    val subjectId: String?
)
