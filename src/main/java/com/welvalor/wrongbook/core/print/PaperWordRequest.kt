package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.print.request.Paper

/**
 * Sends model.name with the paper's label and answer; the server returns a String.
 */
suspend fun requestPaperWord(
    model: Model,
    paper: Paper,
): Response<String> {
    // The first parameter of the request is left at its default value.
    return if (model.ai) {
        model.api.getPaperWord(
            name = model.name,
            label = paper.label,
            answer = paper.answer,
        )
    } else {
        model.api.getPaperWord(
            name = model.name,
            label = paper.label,
            answer = paper.answer,
        )
    }
}
