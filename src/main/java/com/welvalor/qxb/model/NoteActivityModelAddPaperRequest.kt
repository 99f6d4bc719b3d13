package com.welvalor.qxb.model

import com.welvalor.qxb.request.AddPaperRequest

/**
 * Sends the current note state to addPaper; paperMode is 1 when showColor is true, otherwise 2.
 */
internal suspend fun NoteActivityModel.requestAddPaper() = coreApi.addPaper(
    AddPaperRequest(
        gradeId = gradeId,
        paperId = paperId,
        oldContentHeight = oldContentHeight,
        paperMode = if (showColor) 1 else 2,
        oldContentPicture = oldContentPicture,
        oldContentWidth = oldContentWidth,
        contentHeight = contentHeight,
        paperName = paperName,
        contentPicture = contentPicture,
        contentWidth = contentWidth,
        subjectId = subjectId,
        type = type
    )
)
