/*
 * Paged filter parameters: page size defaults to ten and grade id to the selected grade's id or
 * empty, while pageNum and the filters need explicit values.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

data class GetPaper2(
    val gradeId: String? = getUserGradeSelected()?.id ?: "",
    val paperName: String? = null,
    val pageSize: Int? = 10,
    val pageNum: Int?,
    val begTimer: String?,
    val endTimer: String?,
    val checkStatus: String?,
    val makeType: String?,
    val subList: List<String>?
)
