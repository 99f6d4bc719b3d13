/*
 * Asks the API for the next page of wrong problems using the current order and problem ids, and
 * returns the raw response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.GetWrongProblemList
import com.welvalor.qxb.request.GetWrongProblemList as GetWrongProblemListRequest

internal suspend fun Problem2ActivityModel.fetchMoreWrongProblems(): BaseInfo<GetWrongProblemList> {
    // The page is incremented before the request is sent.
    page++
    return api.getWrongProblemList(
            GetWrongProblemListRequest(
                    null,
                    orderBy = order,
                    pageNum = page,
                    ids = problemIds
            )
    )
}
