/*
 * After a grade change succeeds, stores the chosen grade and its education id, then calls
 * getSubject with a callback that sets initSubject and adds the paper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected

suspend fun HomeworkActivityModel.onChangeGradeSuccess(any: Any?) {
    selectedGrade?.let {
        userGradeSelected = it
        userEducationId = userGrade?.getOrNull(it.parentIndex)?.id ?: ""
    }
    getSubject {
        initSubject = true
        addPaper()
    }
}
