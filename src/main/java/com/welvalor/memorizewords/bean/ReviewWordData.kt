/*
 * Holds one word's review data: its text, phonetic and audio fields are fixed, while the trailing
 * var fields can change after construction; favoritesId has no default, so every caller must pass
 * it.
 */
package com.welvalor.memorizewords.bean

data class ReviewWordData(
    val chinese: String,
    val english: String,
    val infoId: String,
    val learnId: String,
    val phoneticEn: String,
    val phoneticEnAudio: String,
    val phoneticUs: String,
    val phoneticUsAudio: String,
    val wordLearnType: Int,
    val wordPhonics: String,
    val wordSplit: String,
    var isShowExpalin: Boolean = false,//是否显示释义
    var isShowExpalinForWord: Boolean = true,//是否显示词汇的英语释义
    var isShowPhonetic: Boolean = true,//是否显示音标
    var isFavorites: Int = -1,//是否已经收藏
    var favoritesId: String?,
    var isSleCb: Boolean = false//是否选中收藏
)
