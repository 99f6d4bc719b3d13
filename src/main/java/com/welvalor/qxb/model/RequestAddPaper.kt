/*
 * Builds an addPaper request from the model's current and old content fields and sends it through
 * coreApi, returning the wrapped response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse

/**
 * PreviewActivity2Model.kt 的动作节点：
 * - 请求 addPaper
 */
suspend fun PreviewActivity2Model.requestAddPaper(): BaseInfo<AddPaperResponse> {
    // Arguments are positional, so their order must match AddPaperRequest's constructor; with no
    // selected grade the first falls back to an empty string, and showColor maps true to 1, false
    // to 2.
    val params = AddPaperRequest(
        userGradeSelected?.id ?: "",
        id,
        oldContentHeight,
        if (showColor) 1 else 2,
        oldContentPicture,
        oldContentWidth,
        contentHeight,
        paperName,
        contentPicture,
        contentWidth,
        subjectId,
        type
    )

    return coreApi.addPaper(params)
}
