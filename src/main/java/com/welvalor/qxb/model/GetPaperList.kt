/*
 * Restarts paging by resetting page to 0 and requesting the first page (pageNo 1) of the resource
 * list with the given page size.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.response.ResourceListResponse

internal suspend fun PaperFragmentModel.requestPaperList(pageSize: Int): BaseInfo<ResourceListResponse> {
    page = 0
    return api.getResourceList(
        ResourceListRequest(
            ResourceListRequest.PageQueryDTO(pageNo = 1, pageSize = pageSize),
            ResourceListRequest.Sorters(null, "")
        )
    )
}
