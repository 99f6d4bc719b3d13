/*
 * Holds optional filter and paging values for a paper list query; every field is nullable.
 */
package com.welvalor.wrongbook.word.paper.paper.request

data class GetPaperList(
    val beginTime: String?,
    val endTime: String?,
    val gradeId: String?,
    val pageNum: Int?,
    val pageSize: Int?,
    val subjectIds: List<String>?
)
