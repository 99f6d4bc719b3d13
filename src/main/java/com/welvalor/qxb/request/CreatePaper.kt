/*
 * Paper for a subject; ids, keys and secIds are required strings, unlike subjectId and paperName.
 */
package com.welvalor.qxb.request

data class CreatePaper(
    val subjectId: String?,
    val paperName: String?,
    val ids:String,
    val keys:String,
    val secIds:String,
)
