/*
 * Pairs a word with a split string; either one may be null.
 */
package com.welvalor.memorizewords.response

data class AudioFileNameBean(
    val split: String?,
    val word: String?
)
