/*
 * Holds a subject's nullable id and name plus a nullable integer isUpdate.
 */
package com.welvalor.qxb.response

data class AddSubject(
    val subjectId: String?,
    val isUpdate: Int?,
    val subjectName: String?
)
