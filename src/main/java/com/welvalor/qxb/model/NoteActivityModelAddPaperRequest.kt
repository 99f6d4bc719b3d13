package com.welvalor.qxb.model

import com.welvalor.qxb.request.AddPaperRequest

/**
 * Sends the current note state to addPaper; oldPaperIsShow is 1 when showColor is true, otherwise 2.
 */
internal suspend fun NoteActivityModel.requestAddPaper() = coreApi.addPaper(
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
        takeType = type
    )
)
