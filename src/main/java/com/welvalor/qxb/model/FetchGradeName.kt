/*
 * Suspending request to coreApi for the name of the current gradeId.
 */
package com.welvalor.qxb.model

internal suspend fun PreviewActivityModel.fetchGradeName() =
    coreApi.getGradeName(gradeId)
