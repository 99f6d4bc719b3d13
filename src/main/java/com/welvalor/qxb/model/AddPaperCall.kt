/*
 * Sends the paper held in PaperActivityModel to the server by packing its grade, paper, subject,
 * type, sizes and pictures into one AddPaperRequest, and returns the server's wrapped reply.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse

class AddPaperCall(
    private val model: PaperActivityModel
) {
    suspend operator fun invoke(): BaseInfo<AddPaperResponse> {
        // Arguments are passed by position, so their order must match AddPaperRequest's
        // constructor.
        return model.coreApi.addPaper(
            AddPaperRequest(
                model.gradeId,
                model.paperId,
                model.oldContentHeight,
                // 1 = color, 2 = black and white
                if (model.showColor) 1 else 2,
                model.oldContentPicture,
                model.oldContentWidth,
                model.contentHeight,
                model.paperName,
                model.contentPicture,
                model.contentWidth,
                model.subjectId,
                model.type
            )
        )
    }
}
