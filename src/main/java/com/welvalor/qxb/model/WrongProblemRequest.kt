/*
 * Requests the first page of wrong problems through api.getWrongProblemList. Each function resets
 * page to 0 before building the request, so pageNum is 0. The BookModel extension maps its filter
 * fields into the request. The Problem2ActivityModel version sends a null first argument, order,
 * page and problemIds.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.GetWrongProblemList

internal suspend fun BookModel.wrongProblemRequest(): BaseInfo<GetWrongProblemList> {
    // The reset must come first because pageNum reads page when the request is built.
    page = 0
    // The request type is fully qualified because the imported response class has the same simple
    // name.
    val request = com.welvalor.qxb.request.GetWrongProblemList(subjectId = subjectId,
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
                                   pageNum = page)
    return api.getWrongProblemList(request)
}

/**
 * 重置分页并请求错题首页。
 */
internal suspend fun requestWrongProblem(model: Problem2ActivityModel): BaseInfo<GetWrongProblemList> {
    model.page = 0
    return model.api.getWrongProblemList(
        com.welvalor.qxb.request.GetWrongProblemList(
            null,
            orderBy = model.order,
            pageNum = model.page,
            ids = model.problemIds
        )
    )
}
