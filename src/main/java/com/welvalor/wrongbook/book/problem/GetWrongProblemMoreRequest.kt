/*
 * Requests the next page of wrong problems using the model's current filters and sort order.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.request.GetWrongProblemList

/**
 * The page counter is incremented before the request, so a page of 1 makes this call ask for page
 * 2.
 */
suspend fun Model.getWrongProblemMoreRequest() = (++page).let {
    api.getWrongProblemList(
        GetWrongProblemList(
            subjectId = subjectId,
            startDate = startDate,
            endDate = endDate,
            mastery = mastery,
            source = source,
            reason = reason,
            topicType = topicType,
            rightCount = rightCount,
            errorCount = errorCount,
            custom = custom,
            knowledge = knowledge,
            order = order,
            page = it
        )
    )
}
