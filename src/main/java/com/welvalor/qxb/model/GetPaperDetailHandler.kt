/*
 * Applies a PaperDetail2 response to a book or note model. Both handlers copy grade, subject, name
 * and the colour flag, turning nulls into "". In camera mode they also copy the old and new
 * picture paths and sizes and stop there. Otherwise they clear papers, download every picture
 * through Glide on an IO coroutine in the caller's scope, then switch to Main to set refreshPaper
 * and call hideLoading. The book model hands that download to GetPaperDownloadTask, while the note
 * model does it inline.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.PaperDetail2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.utils.MyApplication

class GetPaperDetailHandler(private val model: BookActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, result: PaperDetail2) {
        model.also {
            it.gradeId = result.gradeId ?: ""
            it.subjectId = result.subjectId ?: ""
            it.paperName = result.paperName ?: ""
            // showColor is true only when oldPaperIsShow equals 1; null or any other value gives
            // false.
            it.showColor = result.oldPaperIsShow == 1
        }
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
            // Cleared first so that list positions match the comma-separated indices the download
            // task uses to add and then update entries.
            model.papers.clear()
            scope.launch(Dispatchers.IO) {
                GetPaperDownloadTask(result, model).invoke(this)
            }
        }
    }
}

class NoteActivityGetPaperDetailHandler(private val model: NoteActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, response: PaperDetail2) {
        model.gradeId = response.gradeId ?: ""
        model.subjectId = response.subjectId ?: ""
        model.paperName = response.paperName ?: ""
        model.showColor = response.oldPaperIsShow == 1
        if (model.camera) {
            model.oldContentPicture = response.oldPaperPath ?: ""
            model.oldContentWidth = response.oldPaperWidth ?: ""
            model.oldContentHeight = response.oldPaperHeight ?: ""
            model.contentPicture = response.paperPath ?: ""
            model.contentWidth = response.paperWidth ?: ""
            model.contentHeight = response.paperHeight ?: ""
            model.hideLoading()
        } else {
            model.papers.clear()
            scope.launch(Dispatchers.IO) {
                // Each blocking Glide download gives a local file path, or "" when it throws; for
                // oldPaperPath "u0,u1" this adds entries with index 0 and 1, colorPath set and
                // binaryPath empty.
                response.oldPaperPath?.split(",")?.forEachIndexed { index, url ->
                    val folder = runCatching { Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path }.getOrDefault("")
                    // id taken from the "?id=" query of the picture url
                    var name = ""
                    val array = url.split("?id=")
                    if (array.size > 1) {
                        array[1].takeIf { it.isNotEmpty() }?.also {
                            if (name.isEmpty()) {
                                name = it
                            } else {
                                name += "*"
                                name += it
                            }
                        }
                    }
                    model.papers.add(Paper2(index = index, colorPath = folder, binaryPath = ""))
                    model.papersIndex.add(index)
                }
                // Fills binaryPath by position from paperPath; a URL past the end of papers is
                // skipped, and an entry with no matching URL keeps binaryPath "".
                response.paperPath?.split(",")?.forEachIndexed { index, url ->
                    val folder = runCatching { Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path }.getOrDefault("")
                    model.papers.getOrNull(index)?.binaryPath = folder
                }
                // Started only after both loops finish, so refreshPaper and hideLoading run on the
                // Main dispatcher once papers is complete.
                launch(Dispatchers.Main) {
                    model.refreshPaper.value = true
                    model.hideLoading()
                }
            }
        }
    }
}
