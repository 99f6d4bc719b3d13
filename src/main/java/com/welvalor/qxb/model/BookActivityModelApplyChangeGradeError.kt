package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.evrorel.retrofit.bean.Error

fun BookActivityModel.applyChangeGradeError(message: Error) {
    // Code 200 is treated as success and repeats applySelectedGrade. Any other code hides loading
    // and shows the message.
    if(message.code == 200) {
        val grade = this.selectedGrade
        if (grade != null) {
            userGradeSelected = grade
            userEducationId = userGrade?.getOrNull(grade.parentIndex)?.id ?: ""
        }
        getSubject {
            initSubject = true
            addPaper()
        }
    }else {
        hideLoading()
        ToasterUtils.warning(message.message)
    }
}
