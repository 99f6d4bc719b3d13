/*
 * Immutable holder of nullable label IDs paired with a nullable list of question IDs.
 */
package com.welvalor.wrongbook.book.label.request

data class UpdateProblemLabel(
    val errorSourceId: String?,
    val gradeId: String?,
    val masterLevelId: String?,
    val questionId: List<String>?,
    val subjectId: String?
)
