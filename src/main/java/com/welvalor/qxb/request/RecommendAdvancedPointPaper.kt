/*
 * Holds the parameters for requesting a recommended paper built from knowledge points, with grade
 * and subject taken from the current recommend selections.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.recommendGradeSelected
import com.welvalor.qxb.mmkv.recommendSubjectSelected

data class RecommendAdvancedPointPaper(
    val gradeId: String? = recommendGradeSelected?.id ?: "",
    val subjectId: String? = recommendSubjectSelected?.id ?: "",
    val paperName: String?,
    val diff: Int?,
    val pointNameList: List<String>?,
    val stemSource: String?,
    val stemType: List<StemType>?
) {
    data class StemType(
        val qType: String?,
        val titleNum: Int?
    )
}
