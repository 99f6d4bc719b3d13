/*
 * Same fields and defaults as RecommendPoint, kept as a separate request type.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.recommendGradeSelected
import com.welvalor.qxb.mmkv.recommendSubjectSelected
import com.welvalor.qxb.mmkv.userTextbookSelected

/**
 * Each id default falls back to an empty string when its selection is unset, and knowledgeName
 * defaults to null.
 */
data class RecommendPoint2(
    val editionId: String? = userTextbookSelected?.id ?: "",
    val gradeId: String? = recommendGradeSelected?.id ?: "",
    val subjectId: String? = recommendSubjectSelected?.id ?: "",
    val knowledgeName: String? = null
)
