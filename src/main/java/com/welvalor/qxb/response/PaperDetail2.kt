/*
 * Describes one paper as a data class, so equals, hashCode and copy use all fourteen constructor
 * values.
 */
package com.welvalor.qxb.response

data class PaperDetail2(
    val id: String?,
    val paperNo: Any?,
    val paperName: String?,
    val gradeId: String?,
    val subjectId: String?,
    val oldPaperPath: String?,
    val oldPaperWidth: String?,
    val oldPaperHeight: String?,
    val paperWidth: String?,
    val paperHeight: String?,
    val oldPaperIsShow: Int?,
    val createTime: String?,
    val updateTime: String?,
    val paperPath: String?
)
