/*
 * Handles a grade-change result delivered as an Error. Code 200 is treated as success: the
 * selected grade is stored, subjects are reloaded and the paper is added; other codes end loading
 * and show a warning.
 */
package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.evrorel.retrofit.bean.Error

suspend fun HomeworkActivityModel.onChangeGradeError(e: Error) {
    if (e.code == 200) {
        selectedGrade?.let {
            userGradeSelected = it
            // An empty id is stored when the grade list or its parentIndex entry is missing.
            userEducationId = userGrade?.getOrNull(it.parentIndex)?.id ?: ""
        }
        getSubject {
            initSubject = true
            addPaper()
        }
    } else {
        hideLoading()
        ToasterUtils.warning(e.message)
    }
}
