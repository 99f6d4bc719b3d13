/*
 * Print settings mapped by Gson, with every field nullable; the Kotlin property mode is read and
 * written under the JSON key model.
 */
package com.welvalor.wrongbook.core.print.setting.response

import com.google.gson.annotations.SerializedName

data class SaveSetting(
    val answerPosition: String?,
    val stemPosition: String?,
    val answerContent: String?,
    val fontSize: String?,
    val labelPosition: String?,
    val printOrder: String?,
    @SerializedName("model") val mode: Int?,
)
