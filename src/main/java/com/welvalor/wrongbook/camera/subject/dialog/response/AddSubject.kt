/*
 * Carries a subject's nullable id, name and integer update value.
 */
package com.welvalor.wrongbook.camera.subject.dialog.response

data class AddSubject(val subjectId:String?,val isUpdate:Int?,val subjectName:String?)
