/*
 * Fetches the grade list and fills the grade collection used for filtering.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.response.Grade

internal suspend fun PaperFragmentModel.requestPaperGrade() = api.getPaperGrade()

internal fun PaperFragmentModel.addGrades(list: ArrayList<Grade.GradeListBean>) {
    // Appends a selected "全部" entry with empty id first; the collection is never cleared, so
    // repeated calls duplicate entries.
    grade.add(Content("", 0, "全部", isSelected = true))
    list.iterator().forEach {
        grade.add(Content(it.gradeId ?: "", 0, it.gradeName ?: ""))
    }
}
