package com.welvalor.qxb.model

import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.response.ResourceListResponse

internal class PaperListMoreRequest(private val model: EditActivity4Model) {

    /**
     * Increments model.page on every call and requests the page after the ones loaded (pageNo is
     * one-based; page is 0 after the first load).
     */
    suspend operator fun invoke(): BaseInfo<ResourceListResponse> {
        model.page++
        // Requests the next page with a page size of 999
        return model.api.getResourceList(
            ResourceListRequest(
                ResourceListRequest.PageQueryDTO(
                    model.page + 1, 999
                ), ResourceListRequest.Sorters(
                    true, ""
                ),
            )
        )
    }
}
