/*
 * Same shape as CreatePaper: nullable subjectId and paperName, with required ids, keys and secIds.
 */
package com.welvalor.qxb.request

data class CreatePaper3(
    val subjectId: String?,
    val paperName: String?,
    val ids:String,
    val keys:String,
    val secIds:String,
)
