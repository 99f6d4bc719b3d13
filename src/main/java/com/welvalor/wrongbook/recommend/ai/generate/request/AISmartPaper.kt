/*
 * Same fields as AIAdvancedPaper, except a single titleNum replaces stemTypeList; all are
 * nullable.
 */
package com.welvalor.wrongbook.recommend.ai.generate.request

data class AISmartPaper(val weakFlag: Int?, val bookFlag: Int?, val diff: Int?, val gradeId: String?, val paperName: String?, val secIdList: List<String>?, val subjectId: String?, val titleNum: Int?)
