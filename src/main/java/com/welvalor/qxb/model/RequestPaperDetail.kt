/*
 * Requests the paper detail from cameraApi for whatever paperId handleAddPaperResponse last
 * stored.
 */
package com.welvalor.qxb.model

internal suspend fun PaperActivity2Model.requestPaperDetail() =
    cameraApi.getPaperDetail(id = paperId)
