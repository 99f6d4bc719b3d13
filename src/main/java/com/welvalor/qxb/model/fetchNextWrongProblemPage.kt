package com.welvalor.qxb.model

import com.welvalor.qxb.request.GetWrongProblemList

/**
 * Sends the current filters and advances page before the request is built, so a page of 0 asks for
 * page 1. The increment stands even if the call fails.
 */
suspend fun BookModel.fetchNextWrongProblemPage() = api.getWrongProblemList(
    GetWrongProblemList(
        subjectId = subjectId,
        startData = startDate,
        endData = endDate,
        mastery = mastery,
        source = source,
        reason = reason,
        type = topicType,
        rightCount = rightCount,
        errorCount = errorCount,
        createBy = custom,
        knodwledgeId = knowledge,
        order = order,
        pageNum = ++page
    )
)
