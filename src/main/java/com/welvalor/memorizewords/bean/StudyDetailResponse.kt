/*
 * Immutable data-class record of one plan day: Int counts and states, string times, and four
 * fields typed Any that accept any non-null value.
 */
package com.welvalor.memorizewords.bean

data class StudyDetailResponse(
    val clockState: Int,
    val createTime: String,
    val haveNum: Int,
    val neologismClockTime: Any,
    val neologismNum: Int,
    val planDayId: String,
    val planId: String,
    val reviewClockTime: Any,
    val reviewHaveNum: Any,
    val reviewId: Any,
    val reviewNum: Int,
    val reviewState: Int,
    val reviewTime: String,
    val updateTime: String
)
