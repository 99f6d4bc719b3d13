/*
 * Serializable immutable word-detail record in which every field is nullable, so instances can be
 * written with Java object serialization; wid is its only numeric field.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

/**
 * Generated equality compares all seventeen constructor properties.
 */
data class FinesseWordMore(
        val audioFileName: String?,
        val etymology: String?,
        val example: String?,
        val exchange: String?,
        val fixedPhrase: String?,
        val infoId: String?,
        val phonicsSplit: String?,
        val phonicsSplitColour: String?,
        val readSplit: String?,
        val rootAffix: String?,
        val shagua: String?,
        val shortAssist: String?,
        val stemAffix: String?,
        val wid: Int?,
        val word: String?,
        val wordSplit: String?,
        val wordSyllable: String?
) : Serializable
