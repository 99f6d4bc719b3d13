package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.print.request.Paper

/**
 * Sends the whole paper when model.ai is true, else model.name with the paper's label and answer;
 * the server returns a String.
 */
suspend fun requestPaperWord(
    model: Model,
    paper: Paper,
): Response<String> {
    // The non-AI request leaves its first parameter at its default value.
    return if (model.ai) {
        model.api.getPaperWord(paper)
    } else {
        model.api.getPaperWord(
            name = model.name,
            label = paper.label,
            answer = paper.answer,
        )
    }
}
