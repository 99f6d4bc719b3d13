/*
 * Suspending request to coreApi for the name of the current subjectId.
 */
package com.welvalor.qxb.model

internal suspend fun PreviewActivityModel.fetchSubjectName() =
    coreApi.getSubjectName(subjectId)
