/*
 * One practice record with all fields nullable; start and end times stay unparsed strings, and
 * levelState is the only Int.
 */
package com.welvalor.memorizewords.response

data class EmigratedCountPracticeBean(
    val bookName: String?,
    val dictate: String?,
    val endTime: String?,
    val level: String?,
    val levelResult: String?,
    val levelState: Int?,
    val spell: String?,
    val startTime: String?,
    val unitName: String?
)
