package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.ResourceListRequest
import com.welvalor.qxb.response.ResourceListResponse

/**
 * 加载更多试卷。
 */
internal class FetchMorePaperAction(private val model: PaperFragmentModel) {
    suspend operator fun invoke(): BaseInfo<ResourceListResponse> {
        // page is advanced and the next page is asked for with size 999 (pageNo is one-based,
        // page is 0 after the first load).
        model.page++
        val request1 = ResourceListRequest(
            ResourceListRequest.PageQueryDTO(model.page + 1, 999),
            ResourceListRequest.Sorters(true, "")
        )
        return model.api.getResourceList(request1)
    }
}
