/*
 * Request holding edition, grade and subject ids plus an optional knowledge name.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.recommendGradeSelected
import com.welvalor.qxb.mmkv.recommendSubjectSelected
import com.welvalor.qxb.mmkv.userTextbookSelected

data class RecommendPoint(
    val editionId: String? = userTextbookSelected?.id ?: "",
    val gradeId: String? = recommendGradeSelected?.id ?: "",
    val subjectId: String? = recommendSubjectSelected?.id ?: "",
    val knowledgeName: String? = null
)
