/*
 * Holds one word's details as nullable properties: its text, translation, phonetics with audio,
 * example and split data, and per-user flags such as familiar, favorite and custom. Split, spell
 * and finesse entries reuse nested types of WordEmigratedListGetWordEmigratedBean.StemWord.
 */
package com.welvalor.memorizewords.response

import com.welvalor.memorizewords.bean.FinesseWordMore

import java.util.ArrayList

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor property; the
 * flag and id pairs and the spell list are var so they can change in place, and the last four
 * properties have defaults, so a caller may omit them.
 */
data class WordLexiconGetWordInfoBean(
    val chinese: String?,
    val collect: Int?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val comboAudio: String?,
    val customId: String?,
    val english: String?,
    val exampleAudio: String?,
    val exampleSlowAudio: String?,
    val errorType: Any?,
    val image: String?,
    var isFamiliar: Int?,
    var familiarId: String?,
    var isFavorites: Int?,
    var favoritesId: String?,
    val infoId: String?,
    var isCustom: Int?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    val phoneticEnSplit: String?,
    val phoneticUs: String?,
    val phoneticUsAudio: String?,
    val phoneticUsSplit: String?,
    val status: Int?,
    val translation: String?,
    val unitId: Long?,
    val wordInfoSplitList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?,
    val wordPhonics: String?,
    val finesseWord: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord?,
    var wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
    val wordSplit: String?,
    val wordSplitAudio: String?,

    var wordLearnType: Int = 0,
    var wordSpoken: String? =null,
    var bookId : String? =null,
    var finesseWordMore: FinesseWordMore? = null
)
