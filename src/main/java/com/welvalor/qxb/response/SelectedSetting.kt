/*
 * Holds eleven nullable fields; only model is numeric, the rest strings, and data-class equality
 * compares all of them.
 */
package com.welvalor.qxb.response

data class SelectedSetting(
    val id: String?,
    val answerPosition: String?,
    val stemContent: String?,
    val labelContent: String?,
    val answerContent: String?,
    val printOrder: String?,
    val fontSize: String?,
    val model: Int?,
    val userId: String?,
    val createTime: String?,
    val updateTime: String?
)
