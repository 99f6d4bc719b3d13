/*
 * Saves the selected grade and its matching education id, then fetches subjects and, in
 * getSubject's callback, marks subjects initialised and adds a paper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected

fun BookActivityModel.applySelectedGrade() {
    val grade = this.selectedGrade
    if (grade != null) {
        userGradeSelected = grade
        // Empty when userGrade is null or parentIndex is out of range.
        userEducationId = userGrade?.getOrNull(grade.parentIndex)?.id ?: ""
    }
    getSubject {
        initSubject = true
        addPaper()
    }

}
