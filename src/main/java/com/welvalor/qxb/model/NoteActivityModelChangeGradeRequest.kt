/*
 * Sends changeGrade, pairing the stored userEducationId with the given eduId as gradeId.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.request.UpdateUser

internal suspend fun NoteActivityModel.requestChangeGrade(eduId: String) = coreApi.changeGrade(
    request = UpdateUser(
        educationId = userEducationId,
        gradeId = eduId
    )
)
