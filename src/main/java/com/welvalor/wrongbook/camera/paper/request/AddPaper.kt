/*
 * Carries eleven nullable paper fields, with widths and heights held as strings; being a data
 * class, it compares by value and supports copy.
 */
package com.welvalor.wrongbook.camera.paper.request

data class AddPaper(
    val gradeId: String?,
    val id: String?,
    val oldPaperHeight: String?,
    val oldPaperIsShow: Int?,
    val oldPaperPath: String?,
    val oldPaperWidth: String?,
    val paperHeight: String?,
    val paperName: String?,
    val paperPath: String?,
    val paperWidth: String?,
    val subjectId: String?
)
