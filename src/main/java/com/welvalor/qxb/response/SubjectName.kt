/*
 * A subject name record whose educationId and gradeId are Any?, so their type depends on the
 * parsed value.
 */
package com.welvalor.qxb.response

data class SubjectName(
    val createTime: String?,
    val educationId: Any?,
    val gradeId: Any?,
    val id: String?,
    val isUpdate: Int?,
    val subjectName: String?,
    val updateTime: String?,
    val userId: String?
)
