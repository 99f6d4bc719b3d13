/*
 * Request parameters whose ids default to the current global selections each time one is
 * constructed.
 */
package com.welvalor.wrongbook.recommend.point.request

import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.model.userTextbookSelected

data class RecommendPoint(
    val editionId: String? = userTextbookSelected?.id?:"",//版本
    val gradeId: String? = recommendGradeSelected?.id?:"",//年级
    val subjectId: String? = recommendSubjectSelected?.id?:"",//科目
    val knowledgeName: String? = null, // 知识点
)
