package com.welvalor.memorizewords.response

/**
 * All fields are nullable; callers must handle any of them being absent.
 */
data class WordSyllableBean(
    val uk: String?,
    val us: String?,
    val ws: String?,
    /**
     * One entry a syllable of ws, in order: where its sound starts and ends in the word's audio.
     */
    val finesses: List<Finesse>?
) {
    /**
     * Times in seconds.
     */
    data class Finesse(val startTime: Float, val endTime: Float)
}
