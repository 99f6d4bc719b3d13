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
