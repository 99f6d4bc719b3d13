/*
 * Packs the model's current paper state into an AddPaperRequest and returns the server's wrapped
 * reply from addPaper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse

suspend fun HomeworkActivityModel.requestAddPaper(): BaseInfo<AddPaperResponse> {
    // Arguments are positional, so their order must match AddPaperRequest's constructor; showColor
    // true is sent as 1 and false as 2.
    return coreApi.addPaper(
        AddPaperRequest(
            gradeId,
            paperId,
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
    )
}
