/*
 * Fetches paper details from cameraApi for the model's current paperId and returns the BaseInfo
 * response unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.PaperDetail2

class GetPaperRequest(private val model: BookActivityModel) {
    suspend operator fun invoke(): BaseInfo<PaperDetail2> {
        return model.cameraApi.getPaperDetail(model.paperId)
    }
}
