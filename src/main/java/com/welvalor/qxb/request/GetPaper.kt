/*
 * Holds paged filter parameters with ten rows per page by default, and the grade id falls back to
 * the selected grade's id, else empty.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

data class GetPaper(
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
