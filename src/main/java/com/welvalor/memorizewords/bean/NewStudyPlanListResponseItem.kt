/*
 * Carries one study-plan day's new-word and review counts, states and timestamps as read-only
 * properties.
 */
package com.welvalor.memorizewords.bean

/**
 * The three clock-time fields are typed Any, so readers must check their runtime type before use.
 */
data class NewStudyPlanListResponseItem(
    val clockState: Int,
    val clockTime: Any,
    val createTime: String,
    val haveNum: Int,
    val neologismClockTime: Any,
    val neologismNum: Int,
    val neologismState: Int,
    val planDayId: String,
    val planId: String,
    val reviewClockTime: Any,
    val reviewHaveNum: Int,
    val reviewId: String,
    val reviewNum: Int,
    val reviewState: Int,
    val reviewTime: String,
    val updateTime: String
)
