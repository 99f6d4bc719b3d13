/*
 * Treats code 200 as success: it saves the selected grade and education id, then reloads subjects
 * before adding the paper. Any other code shows a warning toast.
 */
package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.evrorel.retrofit.bean.Error

internal fun NoteActivityModel.onGradeError(it: Error) {
    if (it.code == 200) {
        selectedGrade?.let {
            userGradeSelected = it
            // This is empty when userGrade is null or parentIndex is out of range.
            userEducationId = userGrade?.getOrNull(it.parentIndex)?.id ?: ""
        }
        getSubject {
            initSubject = true
            addPaper()
        }
    } else {
        ToasterUtils.warning(it.message)
    }
}
