/*
 * Request body for a smart point paper, carrying name, difficulty, point names and title count.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getRecommendGradeSelected
import com.welvalor.qxb.mmkv.getRecommendSubjectSelected

/**
 * Grade and subject default to the stored recommend selections, else empty strings.
 */
data class RecommendSmartPointPaper(
    val gradeId: String? = getRecommendGradeSelected()?.id ?: "",
    val subjectId: String? = getRecommendSubjectSelected()?.id ?: "",
    val paperName: String?,
    val diff:Int?,
    val pointNameList:List<String>?,
    val titleNum:Int?
)
