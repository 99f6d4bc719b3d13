/*
 * Sends the stored education id with the given grade id to coreApi.changeGrade and returns its
 * wrapped result.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.UpdateUser

suspend fun BookActivityModel.requestChangeGrade(id: String) : BaseInfo<Any> {
    val request = UpdateUser(
        educationId = userEducationId,
        gradeId = id
    )
    return coreApi.changeGrade(request)
}
