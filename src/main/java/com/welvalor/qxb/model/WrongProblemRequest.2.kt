package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.GetWrongProblemList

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
