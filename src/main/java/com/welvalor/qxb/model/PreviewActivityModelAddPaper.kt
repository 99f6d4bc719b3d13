package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.AddPaperResponse

class PreviewActivityModelAddPaper(private val model: PreviewActivityModel) {

    suspend operator fun invoke(): BaseInfo<AddPaperResponse> {

        // When no grade is selected the request is still sent, with an empty grade id. ifColor is
        // 1 when colour is shown and 2 otherwise.
        return model.coreApi.addPaper(
            AddPaperRequest(
                userGradeId = userGradeSelected?.id ?: "",
                newPaperId = model.paperId,
                oldContentHeight = model.oldContentHeight,
                ifColor = if (model.showColor) 1 else 2,
                oldContentPicture = model.oldContentPicture,
                oldContentWidth = model.oldContentWidth,
                contentHeight = model.contentHeight,
                newPaperName = model.paperName,
                contentPicture = model.contentPicture,
                contentWidth = model.contentWidth,
                paperTypeId = model.subjectId,
                ifCommon = model.type
            )
        )

    }

}
