package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse

class PreviewActivityModelAddPaper(private val model: PreviewActivityModel) {

    suspend operator fun invoke(): BaseInfo<AddPaperResponse> {

        // When no grade is selected the request is still sent, with an empty grade id. oldPaperIsShow is
        // 1 when colour is shown and 2 otherwise.
        return model.coreApi.addPaper(
            AddPaperRequest(
                gradeId = userGradeSelected?.id ?: "",
                id = model.paperId,
                oldPaperHeight = model.oldContentHeight,
                oldPaperIsShow = if (model.showColor) 1 else 2,
                oldPaperPath = model.oldContentPicture,
                oldPaperWidth = model.oldContentWidth,
                paperHeight = model.contentHeight,
                paperName = model.paperName,
                paperPath = model.contentPicture,
                paperWidth = model.contentWidth,
                subjectId = model.subjectId,
                takeType = model.type
            )
        )

    }

}
