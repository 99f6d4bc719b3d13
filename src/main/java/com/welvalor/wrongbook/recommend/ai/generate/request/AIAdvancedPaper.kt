/*
 * Request data for an advanced paper, with every field nullable; each StemType pairs a qType with
 * its titleNum.
 */
package com.welvalor.wrongbook.recommend.ai.generate.request

data class AIAdvancedPaper(val weakFlag: Int?, val bookFlag: Int?, val diff: Int?, val gradeId: String?, val paperName: String?, val secIdList: List<String>?, val subjectId: String?, val stemTypeList: List<StemType>?) {
    data class StemType(val qType: String?, val titleNum: Int?)
}
