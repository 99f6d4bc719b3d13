package com.welvalor.qxb.model

import com.welvalor.qxb.request.AddPaperRequest

/**
 * Sends the page's fields as one add-paper request; oldPaperIsShow goes out as 1 when showColor is true, 2 when
 * false.
 */
suspend fun PaperActivity2Model.sendAddPaper() =
    coreApi.addPaper(
        AddPaperRequest(
            gradeId = gradeId,
            id = paperId,
            oldPaperHeight = oldContentHeight,
            oldPaperIsShow = if (showColor) 1 else 2,
            oldPaperPath = oldContentPicture,
            oldPaperWidth = oldContentWidth,
            paperHeight = contentHeight,
            paperName = paperName,
            paperPath = contentPicture,
            paperWidth = contentWidth,
            subjectId = subjectId,
            takeType = type,
        )
    )
