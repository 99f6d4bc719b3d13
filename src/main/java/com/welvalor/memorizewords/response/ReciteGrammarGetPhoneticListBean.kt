/*
 * Immutable value holder for one phonetic entry in a response; every property is nullable, so
 * absent values stay null.
 */
package com.welvalor.memorizewords.response

data class ReciteGrammarGetPhoneticListBean(
    val image:String?,
    val ipa:String?,
    val ipaChinese:String?,
    val ipaEnAudio:String?,
    val ipaId:String?,
    val ipaLink:String?,
    val ipaSplit:String?,
    val ipaUsAudio:String?,
    val knack:String?,
    val knackImage:String?,
    val starRating:Int?,
)
