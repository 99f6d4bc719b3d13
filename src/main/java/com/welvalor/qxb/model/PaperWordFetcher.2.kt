package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Paper

internal class PaperWordFetcher(private val model: PrintPreviewActivityModel, private val paper: Paper) {
    suspend fun fetch(): BaseInfo<String> {
        // No catch here, so request errors reach the caller of fetch.
        return model.coreApi.getPaperWord(paper)
    }
}
