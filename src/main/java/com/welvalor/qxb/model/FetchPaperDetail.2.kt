package com.welvalor.qxb.model

/**
 * Goes through cameraApi, unlike the grade and subject lookups on coreApi.
 */
private suspend fun PreviewActivityModel.fetchPaperDetail() =
    cameraApi.getPaperDetail(paperId)
