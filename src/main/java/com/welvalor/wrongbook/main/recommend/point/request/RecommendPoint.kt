/*
 * Request for knowledge points; edition, grade and subject ids default to the current global
 * selections.
 */
package com.welvalor.wrongbook.main.recommend.point.request

import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.model.userTextbookSelected

/**
 * Defaults are read as each instance is built, and a missing selection gives an empty string
 * rather than null.
 */
data class RecommendPoint(
        val editionId: String? = userTextbookSelected?.id ?: "",//教材版本
        val gradeId: String? = recommendGradeSelected?.id ?: "",//年级id
        val subjectId: String? = recommendSubjectSelected?.id ?: "",//学科id
        val knowledgeName: String? = null//知识点名称
)
