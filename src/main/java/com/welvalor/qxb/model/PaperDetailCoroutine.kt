/*
 * Builds a coroutine block that copies a PaperDetail2 into the model, with null strings becoming
 * empty. When camera is set, it stores the paths and sizes directly. Otherwise it clears papers
 * and downloads them on the IO dispatcher.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.PaperDetail2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun paperDetailCoroutine(model: PaperActivity2Model): suspend CoroutineScope.(PaperDetail2) -> Unit = {
    model.apply {
        gradeId = it.gradeId ?: ""
        subjectId = it.subjectId ?: ""
        paperName = it.paperName ?: ""
        // Only exactly 1 sets showColor; null or any other value gives false.
        showColor = it.oldPaperIsShow == 1
        if (camera) {
            oldContentPicture = it.oldPaperPath ?: ""
            oldContentWidth = it.oldPaperWidth ?: ""
            oldContentHeight = it.oldPaperHeight ?: ""
            contentPicture = it.paperPath ?: ""
            contentWidth = it.paperWidth ?: ""
            contentHeight = it.paperHeight ?: ""
        } else {
            papers.clear()
            launch(Dispatchers.IO, block = paperDownloadCoroutine(it, model))
        }
    }
}
