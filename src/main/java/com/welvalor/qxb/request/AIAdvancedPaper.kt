/*
 * Request data for building a paper; unlike AISmartPaper, the question count is given per stem
 * type instead of as one total.
 */
package com.welvalor.qxb.request

data class AIAdvancedPaper(
    val weakFlag: Int?,
    val bookFlag: Int?,
    val diff: Int?,
    val gradeId: String?,
    val onlineMode: Int?,
    val paperMode: Int?,
    val paperName: String?,
    val secIdList: List<String>?,
    val subjectId: String?,
    val stemTypeList: List<StemType>?
) {

    /**
     * Pairs a question type with the number of questions of that type.
     */
    data class StemType(
        val qType: String?,
        val titleNum: Int?
    )
}
