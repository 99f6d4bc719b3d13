/*
 * Fetches paper info, choosing the AI endpoint with the whole request or the plain one with name,
 * label and answer.
 */
package com.welvalor.wrongbook.core.print

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.print.request.Paper

internal suspend fun Model.fetchPaperInfo(request: Paper): Response<com.welvalor.wrongbook.core.print.response.Paper> {
    // 非 AI 模式下第一个参数使用接口默认值
    return if (ai) api.getAIPaperInfo(request) else api.getPaperInfo(name = name, label = request.label, answer = request.answer)
}
