package com.welvalor.qxb.model

class PaperDetailRequest(private val model: NoteActivityModel) {
    /**
     * Reads model.paperId at call time, so set it before invoking.
     */
    suspend operator fun invoke() = model.cameraApi.getPaperDetail(model.paperId)
}
