package com.welvalor.qxb.model

import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.response.ResourceListResponse

internal class PaperListMoreRequest(private val model: EditActivity4Model) {

    /**
     * Increments model.page on every call, although the request itself ignores it.
     */
    suspend operator fun invoke(): BaseInfo<ResourceListResponse> {
        model.page++
        // Always requests the first page with a page size of 999
        return model.api.getResourceList(
            ResourceListRequest(
                ResourceListRequest.PageQueryDTO(
                    1, 999
                ), ResourceListRequest.Sorters(
                    true, ""
                ),
            )
        )
    }
}
