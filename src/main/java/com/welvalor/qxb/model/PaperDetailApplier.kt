/*
 * Copies a paper's details onto the model, turning null strings into empty ones; camera mode also
 * takes old and current image paths and sizes, while other modes rebuild the paper list.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.PaperDetail2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun applyPaperDetail(scope: CoroutineScope, model: PaperActivityModel, detail: PaperDetail2) {
    model.gradeId = detail.gradeId ?: ""
    model.subjectId = detail.subjectId ?: ""
    model.paperName = detail.paperName ?: ""
    // True only when oldPaperIsShow equals 1; null or any other value gives false.
    model.showColor = detail.oldPaperIsShow == 1
    if (model.camera) {
        model.oldContentPicture = detail.oldPaperPath ?: ""
        model.oldContentWidth = detail.oldPaperWidth ?: ""
        model.oldContentHeight = detail.oldPaperHeight ?: ""
        model.contentPicture = detail.paperPath ?: ""
        model.contentWidth = detail.paperWidth ?: ""
        model.contentHeight = detail.paperHeight ?: ""
    } else {
        // The list is cleared synchronously before the launch, so it stays empty until fillPapers
        // refills it on the IO thread.
        model.papers.clear()
        scope.launch(Dispatchers.IO) { model.fillPapers(this, detail) }
    }
}
