package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.print.request.Paper

/**
 * Sends the whole Paper; requestPaperWord passes only selected fields unless model.ai is true.
 */
suspend fun requestWord(
    model: Model,
    paper: Paper,
): Response<String> {
    return model.api.getPaperWord(paper)
}
