/*
 * Saves the selected grade and its parent entry's education id. Then, in getSubject's callback, it
 * sets initSubject and adds the paper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected

internal fun NoteActivityModel.onGradeSelected() {
    selectedGrade?.let {
        userGradeSelected = it
        userEducationId = userGrade?.getOrNull(it.parentIndex)?.id ?: ""
    }
    getSubject {
        initSubject = true
        addPaper()
    }
}
