/*
 * Nullable filter and paging values: time range, grade, subjects, page, take type.
 */
package com.welvalor.qxb.request

data class GetPaperList(
    val beginTime: String?,
    val endTime: String?,
    val gradeId: String?,
    val pageNum: Int?,
    val pageSize: Int?,
    val subjectIds: List<String>?,
    val takeType: Int?
)
