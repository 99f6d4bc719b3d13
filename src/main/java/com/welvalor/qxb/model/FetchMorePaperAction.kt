package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.response.ResourceListResponse

/**
 * 加载更多试卷。
 */
internal class FetchMorePaperAction(private val model: PaperFragmentModel) {
    suspend operator fun invoke(): BaseInfo<ResourceListResponse> {
        // page is advanced, while the request itself always asks for page 1 with size 999.
        model.page++
        val request1 = ResourceListRequest(
            ResourceListRequest.PageQueryDTO(1, 999),
            ResourceListRequest.Sorters(true, "")
        )
        return model.api.getResourceList(request1)
    }
}
