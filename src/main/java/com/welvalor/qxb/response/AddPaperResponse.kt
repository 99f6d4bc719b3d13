/*
 * Holds a paper record with grade and subject fields and path, width and height strings for both
 * the current and old paper.
 */
package com.welvalor.qxb.response

/**
 * gradeName and subjectName are typed Any?, so callers must check their runtime type before use.
 */
data class AddPaperResponse(
    val createTime: String?,
    val gradeId: String?,
    val gradeName: Any?,
    val id: String?,
    val oldPaperHeight: String?,
    val oldPaperIsShow: Int?,
    val oldPaperPath: String?,
    val oldPaperWidth: String?,
    val paperHeight: String?,
    val paperName: String?,
    val paperNo: String?,
    val paperPath: String?,
    val paperWidth: String?,
    val subjectId: String?,
    val subjectName: Any?,
    val takeType: Int?,
    val updateTime: String?,
    val userId: String?
)
