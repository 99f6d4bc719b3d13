package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getRecommendGradeSelected
import com.welvalor.qxb.mmkv.getRecommendSubjectSelected
import com.welvalor.qxb.mmkv.getUserTextbookSelected

//章节
data class Section(
    val editionId: String? = getUserTextbookSelected()?.id ?: "",
    val gradeId: String? = getRecommendGradeSelected()?.id ?: "",
    val subjectId: String? = getRecommendSubjectSelected()?.id ?: ""
)
