/*
 * Holds one stored print setting together with its id, owning userId and create and update times;
 * every field is nullable, and model keeps its own name as its JSON key.
 */
package com.welvalor.wrongbook.core.print.setting.response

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
    val updateTime: String?,
)
