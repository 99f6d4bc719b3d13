/*
 * Carries nullable paper settings; only onlineMode has a default, 0, so callers may omit it.
 */
package com.welvalor.qxb.request

data class WeakSmartPaper(
    val diff: Int?,
    val gradeId: String?,
    val onlineMode: Int? = 0,
    val paperMode: Int?,
    val paperName: String?,
    val secIdList: List<String>?,
    val subjectId: String?,
    val titleNum: Int?
)
