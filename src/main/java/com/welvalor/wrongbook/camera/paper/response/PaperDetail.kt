/*
 * Holds a paper record whose fields are all nullable, adding paperNo and create and update times
 * to the fields of AddPaper; paperNo is typed Any, so its runtime type must be checked before use.
 */
package com.welvalor.wrongbook.camera.paper.response

data class PaperDetail(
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
