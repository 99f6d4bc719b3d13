/*
 * Suspends on model.api.getPaperPDF with the request Paper and returns its Response unchanged.
 */
package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.print.request.Paper

suspend fun requestPaperPdf(model: Model, paper: Paper): Response<String> {
    return model.api.getPaperPDF(paper)
}
