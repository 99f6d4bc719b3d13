/*
 * Both classes wrap the camera API's getPaperDetail call, one for the homework model and one for
 * the note model, each passing its own stored paperId.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.PaperDetail2

class PaperDetailRequest(private val model: HomeworkActivityModel) {

    suspend operator fun invoke(): BaseInfo<PaperDetail2> {

        return model.cameraApi.getPaperDetail(model.paperId)
    }
}

class NoteActivityPaperDetailRequest(private val model: NoteActivityModel) {
    suspend operator fun invoke() = model.cameraApi.getPaperDetail(model.paperId)
}
