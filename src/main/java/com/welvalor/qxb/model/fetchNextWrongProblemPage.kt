/*
 * Requests the next page of wrong problems with the model's current filter and order fields.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.request.GetWrongProblemList

/**
 * Because page is incremented before the call, it advances even when the request fails.
 */
suspend fun BookModel.fetchNextWrongProblemPage() = api.getWrongProblemList(
    GetWrongProblemList(
        subjectId = subjectId,
        begTimer = startDate,
        endTimer = endDate,
        masterLevel = mastery,
        errorSource = source,
        errorReason = reason,
        errorType = topicType,
        rightNumList = rightCount,
        wrongNumList = errorCount,
        custom = custom,
        topicPoint = knowledge,
        orderBy = order,
        pageNum = ++page
    )
)
