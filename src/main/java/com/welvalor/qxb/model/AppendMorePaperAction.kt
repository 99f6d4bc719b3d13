package com.welvalor.qxb.model

import com.welvalor.qxb.response.ResourceListResponse

/**
 * 将分页结果追加到 paper 列表。
 */
internal class AppendMorePaperAction(private val model: PaperFragmentModel) {
    operator fun invoke(resp: ResourceListResponse) {
        // Null records append nothing, but the flag and success signal still run.
        resp.records?.let { model.paper.addAll(it) }
        if (model.paper.size > 0) {
            // True only when the returned page count equals pageSize.
            model.paper[model.paper.size - 1].more = (resp.records?.size ?: 0) == model.pageSize
        }
        model.paperSuccess.value = true
    }
}
