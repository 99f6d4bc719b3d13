/*
 * Holds one word's text, phonetic, audio, book and unit fields as an immutable value; every field
 * but wordSpoken may be null, and it implements java.io.Serializable.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

/**
 * Serializing an instance throws NotSerializableException if any Any? field holds a
 * non-serializable value; generated equals, hashCode and copy cover every constructor field.
 */
data class WordExspansionIpaItem(
    /** 书本id */
    val bookId: String?,
    val bookName: String?,
    val chinese: String?,
    val chineseAudio: Any?,
    val collect: Int?,
    val combinatorial: String?,
    val combinatorialText: String?,
    val comboAudio: String?,
    val english: String?,
    val exampleAudio: String?,
    val exampleSlowAudio: String?,
    val favoritesId: Any?,
    val image: String?,
    val infoId: String?,
    val isFavorites: Any?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    val phoneticEnSplit: String?,
    val phoneticUs: String?,
    val phoneticUsAudio: String?,
    val phoneticUsSplit: String?,
    val status: Int?,
    val translation: String?,
    val unitId: Any?,
    val unitName: Any?,
    val wordLearnType: Any?,
    val wordPhonics: String?,
    val wordPhonicsList: Any?,
    val wordSplit: String?,
    val wordSplitAudio: String?,
    val wordSpoken: String
) : Serializable
