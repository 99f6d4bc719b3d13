package com.welvalor.memorizewords.response

/**
 * All three fields are nullable; callers must handle any of them being absent.
 */
data class WordSyllableBean(
    val uk: String?,
    val us: String?,
    val ws: String?
)
