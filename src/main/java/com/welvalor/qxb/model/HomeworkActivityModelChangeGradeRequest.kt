/*
 * Asks the core API to change the user's grade to id, sending the stored education id along.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.UpdateUser

suspend fun HomeworkActivityModel.changeGradeRequest(id: String?): BaseInfo<Any> {
    return coreApi.changeGrade(
        UpdateUser(
            educationId = userEducationId,
            gradeId = id
        )
    )
}
