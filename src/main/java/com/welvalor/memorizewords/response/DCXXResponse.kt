/*
 * Holds one word record (spelling, phonetics, audio, inflections, translation) with every
 * constructor field nullable; the familiar, favorites and custom ids and flags are var so they can
 * be updated in place.
 */
package com.welvalor.memorizewords.response

data class DCXXResponse(
    val comboAudio: String?,
    val customId: String?,
    val exampleAudio: String?,
    val exampleSlowAudio: String?,
    var familiarId: String?,
    var favoritesId: String?,
    val homophonic: String?,
    val id: String?,
    val infoId: String?,
    var isCustom: Int?,
    var isFamiliar: Int?,
    var isFavorites: Int?,
    val pastParticiple: String?,
    val pastTense: String?,
    val phoneticEnSplit: String?,
    val phoneticUsSplit: String?,
    val presentParticiple: String?,
    val pronUk: String?,
    val pronUs: String?,
    val rootAffixes: String?,
    val shapeNear: String?,
    val soundUk: String?,
    val soundUs: String?,
    val synonym: String?,
    val thirdPersonSingular: String?,
    val translation: String?,
    val wordPhonics: String?,
    val wordsCode: String?,
    val wordsName: String?,
    val wordSplit: String?,
    val wordSplitAudio: String?,
) {
    /**
     * Body properties like these three are left out of the generated equals, hashCode, copy and
     * toString.
     */
    var bookWordsList: KSBDCLJResponse? = null
    var bjs: KSBDCBJResponse? = null
    /**
     * Starts as an empty string rather than null.
     */
    var bjId: String = ""
}
