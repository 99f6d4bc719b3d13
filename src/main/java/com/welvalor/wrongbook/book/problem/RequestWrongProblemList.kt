/*
 * Builds a list request from the model's current filter and sort fields, sends it through
 * model.api and returns the response as is.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.core.network.response.Response

suspend fun requestWrongProblemList(model: Model): Response<GetWrongProblemList> {
    // page is reset to 0 before the request is built, so every call asks for the first page.
    model.page = 0
    // The request type is written out in full because it shares its simple name with the imported
    // response type.
    return model.api.getWrongProblemList(
        com.welvalor.wrongbook.book.problem.request.GetWrongProblemList(
            subjectId = model.subjectId,
            startDate = model.startDate,
            endDate = model.endDate,
            orderBy = model.mastery,
            paperSource = model.source,
            wrongReason = model.reason,
            questionType = model.topicType,
            correctCount = model.rightCount,
            answeringCount = model.errorCount,
            problemType = model.custom,
            knowledgeSysId = model.knowledge,
            orderByStatus = model.order,
            page = model.page
        )
    )
}
