/*
 * Holds the fields of a response about a problem added to a subject.
 */
package com.welvalor.wrongbook.camera.title.dialog.response

data class AddProblem(
    val id: String?,
    val subjectName: String?,
    val subjectId: String?,
    val totalCount: Any?,
    val fxCount: Any?,
    val lstCount: Any?
)
