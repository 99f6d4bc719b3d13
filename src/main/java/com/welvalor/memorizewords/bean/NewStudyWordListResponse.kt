/*
 * Carries a study-plan day together with the list of word entries planned for it.
 */
package com.welvalor.memorizewords.bean

import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

/**
 * Unlike in the per-day list item, reviewHaveNum is typed Any here, so it needs a type check
 * before numeric use.
 */
data class NewStudyWordListResponse(
    val clockState: Int,
    val haveNum: Int,
    val neologismClockTime: Any,
    val neologismNum: Int,
    val planDayId: String,
    val planId: String,
    val planInfoList: List<WordLexiconGetBookUnitWordBean.WordInfo>,
    val reviewClockTime: Any,
    val reviewHaveNum: Any,
    val reviewNum: Int,
    val reviewTime: String
)
