/*
 * Holds one word entry of a page response: its English and Chinese text, its book and its
 * pronunciation, with every field nullable, so callers must handle absent values.
 */
package com.welvalor.memorizewords.response

/**
 * Only isUnfamiliar and unfamiliarId are var, so only these two can be changed on an existing
 * instance.
 */
data class UnfamiliarWordGetUnfamiliarPageBean(
    val bankType: Int?,
    val bookId: String?,
    val bookName: Any?,
    val chinese: String?,
    val createTime: String?,
    val ctoE: Int?,
    val easyWord: Int?,
    val english: String?,
    val etoC: Int?,
    val infoId: String?,
    var isUnfamiliar: Int?,
    val phoneticEn: String?,
    val phoneticEnAudio: String?,
    var unfamiliarId: String?,
    val updateTime: String?,
    val userId: String?,
    val wordId: String?,
    val wordNumber: Any?
)
