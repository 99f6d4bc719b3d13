/*
 * After a grade change succeeds, saves the selected grade and its parent's education id, then
 * reloads subjects and adds the paper once they load.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected

class ChangeGradeSuccessHandler(
    private val model: PaperActivityModel
) {
    suspend operator fun invoke(value: Any?) {
        model.selectedGrade?.let {
            userGradeSelected = it
            // A missing grade list or out-of-range parentIndex stores an empty id.
            userEducationId = userGrade?.getOrNull(it.parentIndex)?.id ?: ""
        }
        model.getSubject {
            initSubject = true
            model.addPaper()
        }
    }
}
