/*
 * Builds an AddPaperRequest from the model's current and previous content image, their sizes,
 * grade, subject and name, and sends it through coreApi.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse

suspend fun BookActivityModel.requestAddPaper() : BaseInfo<AddPaperResponse> {
    // paperId is sent as id; oldPaperIsShow is 1 when showColor is true, otherwise 2.
    val request = AddPaperRequest(
        gradeId = gradeId,
        id = paperId,
        oldPaperHeight = oldContentHeight,
        oldPaperPath = oldContentPicture,
        oldPaperWidth = oldContentWidth,
        paperHeight = contentHeight,
        paperName = paperName,
        paperPath = contentPicture,
        paperWidth = contentWidth,
        subjectId = subjectId,
        takeType = type,
        oldPaperIsShow = if (showColor) 1 else 2
    )
    return coreApi.addPaper(request)
}
