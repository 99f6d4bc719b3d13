/*
 * Same nullable fields as AddSubject but a distinct type, so neither can stand in for the other.
 */
package com.welvalor.qxb.response

data class AddSubject2(
    val subjectId: String?,
    val isUpdate: Int?,
    val subjectName: String?
)
