/*
 * Sends an existing paper list item back through the model's api as an add-paper request, copying
 * its current and old paper fields unchanged. Only takeType comes from the model's own type rather
 * than from the item.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse
import com.welvalor.qxb.response.GetPaperList

suspend fun EditActivity4Model.addPaperForUpdate(item: GetPaperList.GetPaperListItem): BaseInfo<AddPaperResponse> {
    // Returns the api's wrapped response unchanged; no try block here, so any exception from the
    // call reaches the caller.
    return api.addPaper(
        AddPaperRequest(
            gradeId = item.gradeId,
            id = item.id,
            oldPaperHeight = item.oldPaperHeight,
            oldPaperIsShow = item.oldPaperIsShow,
            oldPaperPath = item.oldPaperPath,
            oldPaperWidth = item.oldPaperWidth,
            paperHeight = item.paperHeight,
            paperName = item.paperName,
            paperPath = item.paperPath,
            paperWidth = item.paperWidth,
            subjectId = item.subjectId,
            takeType = type
        )
    )
}
