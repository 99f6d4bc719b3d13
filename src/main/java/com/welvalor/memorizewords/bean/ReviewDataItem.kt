/*
 * Data class of nullable word fields (audio, phonetics, splits, translation); only favoritesId and
 * wordLearnType can be reassigned.
 */
package com.welvalor.memorizewords.bean

data class ReviewDataItem(
    val bankType: Int?,
    val chineseAudio: String?,
    val comboAudio: String?,
    val exampleAudio: String?,
    val exampleSlowAudio: String?,
    var favoritesId: String?,
    val id: String?,
    val isFavorites: Int?,
    val phoneticEnSplit: String?,
    val phoneticUsSplit: String?,
    val pronUk: String?,
    val pronUs: String?,
    val soundUk: String?,
    val soundUs: String?,
    val translation: String?,
    var wordLearnType: Int?,
    val wordPhonics: String?,
    val wordSplit: String?,
    val wordSplitAudio: String?,
    val wordsCode: String?,
    val wordsName: String?,
){
    /**
     * These flags are declared in the body, so equals, hashCode, toString and copy ignore them,
     * and copy resets them to false and true.
     */
    var showExplain = false
    var showExplainForWord = true

}
