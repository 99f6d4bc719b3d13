/*
 * Both models fetch paper details the same way, passing their own paperId to
 * cameraApi.getPaperDetail.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.PaperDetail2

internal suspend fun PaperActivityModel.fetchPaperDetail(): BaseInfo<PaperDetail2> {
    return cameraApi.getPaperDetail(paperId)
}

internal suspend fun PreviewActivityModel.fetchPaperDetail() =
    cameraApi.getPaperDetail(paperId)
