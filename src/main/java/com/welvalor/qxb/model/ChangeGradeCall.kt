/*
 * Asks the server to change the user's grade to the given id, sending the stored education id with
 * it.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.UpdateUser

class ChangeGradeCall(
    private val model: PaperActivityModel,
    private val id: String
) {
    suspend operator fun invoke(): BaseInfo<Any> {
        // userEducationId is read when invoked, so it is the value stored before a success handler
        // updates it.
        return model.coreApi.changeGrade(
            UpdateUser(
                educationId = userEducationId,
                gradeId = id
            )
        )
    }
}
