/*
 * Holds one response record with all fields nullable; the three count fields, typed Any?, accept
 * any value type.
 */
package com.welvalor.qxb.response

data class AddProblemResponse(
    val id : String?,
    val subjectName : String?,
    val subjectId : String?,
    val totalCount : Any?,
    val fxCount : Any?,
    val lstCount : Any?,
    val errorQuestionStemId : String?,
)
