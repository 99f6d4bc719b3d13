/*
 * Fetches paper details from the model's core API: the AI endpoint with the whole paper when isAi
 * is set, otherwise the regular endpoint with the model's name and the paper's label and answer.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Paper
import com.welvalor.qxb.response.Paper2

class PaperRequest(private val model: PrintPreviewActivityModel, private val paper: Paper) {
    suspend operator fun invoke(): BaseInfo<Paper2> {
        return if (model.isAi) {
            model.coreApi.getAIPaperInfo(paper)
        } else {
            // The first parameter keeps its default value.
            model.coreApi.getPaperInfo(paperName = model.name, label = paper.label, answer = paper.answer)
        }
    }
}
