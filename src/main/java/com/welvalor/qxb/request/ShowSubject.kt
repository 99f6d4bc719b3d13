/*
 * Subjects to show for a grade, which defaults to the user's stored grade selection or an empty
 * string.
 */
package com.welvalor.qxb.request

import com.welvalor.qxb.mmkv.getUserGradeSelected

//展示科目列表
data class ShowSubject(
    val subjectList: List<Subject>,
    val gradeId: String = getUserGradeSelected()?.id ?: ""
) {
    data class Subject(
        val subjectId: String,
        val subjectName: String
    )
}
