/*
 * Nullable integer counts and accuracys, with handPaperTime stored as a string.
 */
package com.welvalor.qxb.response

data class JJResponse(
    val accuracys: Int?,
    val handPaperTime: String?,
    val rightNum: Int?,
    val totalNum: Int?,
    val wrongNum: Int?
)
