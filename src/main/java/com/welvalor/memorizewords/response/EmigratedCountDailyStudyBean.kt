/*
 * Nullable record in which englishList and each of its elements may be null.
 */
package com.welvalor.memorizewords.response

data class EmigratedCountDailyStudyBean(
    val bookName: String?,
    val chineseNum: Int?,
    val endTime: String?,
    val englishList: List<String?>?,
    val startTime: String?
)
