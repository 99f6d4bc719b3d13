/*
 * Fetches the HTML for the given paper from the model's core API as a wrapped string.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Paper

class HtmlRequest(private val model: PrintPreviewActivityModel, private val paper: Paper) {
    suspend operator fun invoke(): BaseInfo<String> {
        return model.coreApi.getPaperHtml(paper)
    }
}
