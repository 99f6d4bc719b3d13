/*
 * Holds one phonetic record in which every field is nullable, so readers must handle absent
 * values.
 */
package com.welvalor.memorizewords.response

/**
 * Only ipa, knack, colorStroke and colorSolid can be reassigned; equals, hashCode and copy use all
 * sixteen properties, so changing these alters equality.
 */
data class WordEsotericaGetPhoneticBean(
    val createTime: String?,
    val image: String?,
    var ipa: String?,
    val ipaChinese: String?,
    val ipaEnAudio: String?,
    val ipaId: String?,
    val ipaLink: String?,
    val ipaSplit: String?,
    val ipaUsAudio: String?,
    var knack: String?,
    val knackImage: String?,
    val teachEnAudio: String?,
    val teachUnAudio: String?,
    val updateTime: String?,
    var colorStroke: Int?,
    var colorSolid: Int?
)
