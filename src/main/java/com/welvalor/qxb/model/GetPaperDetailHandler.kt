package com.welvalor.qxb.model

import com.welvalor.qxb.response.PaperDetail2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetPaperDetailHandler(private val model: BookActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, result: PaperDetail2) {
        model.also {
            it.gradeId = result.gradeId ?: ""
            it.subjectId = result.subjectId ?: ""
            it.paperName = result.paperName ?: ""
            it.showColor = result.oldPaperIsShow == 1
        }
        // In camera mode only the paths and sizes are stored and loading is hidden here. Otherwise
        // images download on IO and the refresh task hides loading.
        if (model.camera) {
            model.also {
                it.oldContentPicture = result.oldPaperPath ?: ""
                it.oldContentWidth = result.oldPaperWidth ?: ""
                it.oldContentHeight = result.oldPaperHeight ?: ""
                it.contentPicture = result.paperPath ?: ""
                it.contentWidth = result.paperWidth ?: ""
                it.contentHeight = result.paperHeight ?: ""
            }
            model.hideLoading()
        } else {
            // Cleared first so the download task's indexes start at zero.
            model.papers.clear()
            scope.launch(Dispatchers.IO) {
                GetPaperDownloadTask(result, model).invoke(this)
            }
        }
    }
}
