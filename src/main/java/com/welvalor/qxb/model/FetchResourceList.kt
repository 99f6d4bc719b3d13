/*
 * Requests the resource list as one ascending page of up to 999 items and returns the API response
 * unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.response.ResourceListResponse

suspend fun EditActivity4Model.fetchResourceList(): BaseInfo<ResourceListResponse> {
    // page is reset to 0, but the request always asks for pageNo 1.
    page = 0
    // Only the first 999 resources come back in this call, and any beyond that would need further
    // pages.
    val theData = ResourceListRequest(
        pageQueryDTO = ResourceListRequest.PageQueryDTO(
            pageNo = 1,
            pageSize = 999
        ),
        sorters = ResourceListRequest.Sorters(
            asc = true,
            name = ""
        )
    )
    return api.getResourceList(theData)
}
