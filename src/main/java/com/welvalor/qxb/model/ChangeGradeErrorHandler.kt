package com.welvalor.qxb.model

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.evrorel.retrofit.bean.Error

class ChangeGradeErrorHandler(
    private val model: PaperActivityModel
) {
    suspend operator fun invoke(e: Error) {
        // A code of 200 here still counts as success
        if (e.code == 200) {
            model.selectedGrade?.let {
                userGradeSelected = it
                userEducationId = userGrade?.getOrNull(it.parentIndex)?.id ?: ""
            }
            model.getSubject {
                initSubject = true
                model.addPaper()
            }
        } else {
            // Any other code hides loading and shows a warning. The stored grade and subjects stay
            // unchanged.
            model.hideLoading()
            ToasterUtils.warning(e.message)
        }
    }
}
