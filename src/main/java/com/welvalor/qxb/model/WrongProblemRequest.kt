package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.GetWrongProblemList

/**
 * Builds the request from the model's current filter fields.
 */
internal suspend fun BookModel.wrongProblemRequest(): BaseInfo<GetWrongProblemList> {
    // Reset so this call always asks for the first page; the request reads page right after.
    page = 0
    val request = com.welvalor.qxb.request.GetWrongProblemList(subjectId = subjectId,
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
                                   page = page)
    return api.getWrongProblemList(request)
}

/**
 * 重置分页并请求错题首页。
 */
internal suspend fun requestWrongProblem(model: Problem2ActivityModel): BaseInfo<GetWrongProblemList> {
    // The page is reset to 0 before the request, so this always asks for the first page.
    model.page = 0
    return model.api.getWrongProblemList(
        com.welvalor.qxb.request.GetWrongProblemList(
            null,
            order = model.order,
            page = model.page,
            problemIds = model.problemIds
        )
    )
}
