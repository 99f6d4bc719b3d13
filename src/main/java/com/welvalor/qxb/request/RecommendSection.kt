/*
 * Request whose edition and subject the caller must supply.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.userGradeSelected

data class RecommendSection(
    val editionId: String,
    val subjectId: String,
    val gradeId: String = userGradeSelected?.id ?: "",
    val knowledgeName: String? = null
)
