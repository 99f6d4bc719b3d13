package com.welvalor.qxb.model

import com.welvalor.qxb.request.AddPaperRequest

/**
 * Sends the page's fields as one add-paper request; showColor goes out as 1 when true, 2 when
 * false.
 */
suspend fun PaperActivity2Model.sendAddPaper() =
    coreApi.addPaper(
        AddPaperRequest(
            gradeId = gradeId,
            paperId = paperId,
            oldContentHeight = oldContentHeight,
            showColor = if (showColor) 1 else 2,
            oldContentPicture = oldContentPicture,
            oldContentWidth = oldContentWidth,
            contentHeight = contentHeight,
            paperName = paperName,
            contentPicture = contentPicture,
            contentWidth = contentWidth,
            subjectId = subjectId,
            type = type,
        )
    )
