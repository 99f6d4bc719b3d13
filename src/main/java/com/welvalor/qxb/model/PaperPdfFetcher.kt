/*
 * Asks the core API, reached through the model, for the PDF address of the paper given at
 * construction.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.Paper

/**
 * 负责获取试卷PDF下载地址
 */
class PaperPdfFetcher(
    private val model: PrintPreviewActivityModel,
    private val paper: Paper
) {
    suspend operator fun invoke(): BaseInfo<String> {
        return model.coreApi.getPaperPDF(paper)
    }
}
