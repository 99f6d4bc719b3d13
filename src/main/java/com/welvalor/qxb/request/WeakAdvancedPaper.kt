/*
 * Groups nullable paper settings (diff, grade, mode, name, section and subject IDs) with StemType
 * entries.
 */
package com.welvalor.qxb.request

data class WeakAdvancedPaper(
    val diff: Int?,
    val gradeId: String?,
    val paperMode: Int?,
    val paperName: String?,
    val secIdList: List<String>?,
    val subjectId: String?,
    val stemTypeList: List<StemType>?
) {
    /**
     * Each entry pairs a nullable qType with a nullable titleNum.
     */
    data class StemType(
        val qType: String?,
        val titleNum: Int?
    )
}
