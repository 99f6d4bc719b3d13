/*
 * Applies a fetched paper detail to the shared homework model. Grade, subject, name and the
 * show-color flag are copied in every case. In camera mode the old and new paper paths and sizes
 * are stored as strings and loading is hidden at once. Otherwise the comma-separated image URLs
 * are downloaded through Glide on an IO coroutine into model.papers, and refreshPaper is set on
 * Main after the downloads finish.
 */
package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaperDetailHandler(private val model: HomeworkActivityModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope, it: PaperDetail2) {

        model.gradeId = it.gradeId ?: ""
        model.subjectId = it.subjectId ?: ""
        model.paperName = it.paperName ?: ""
        // Only an oldPaperIsShow of exactly 1 turns showColor on; null or any other value leaves
        // it false.
        model.showColor = it.oldPaperIsShow?.let { isShow -> isShow == 1 } ?: false

        if (model.camera) {

            model.apply {
                oldContentPicture = it.oldPaperPath ?: ""
                oldContentWidth = it.oldPaperWidth ?: ""
                oldContentHeight = it.oldPaperHeight ?: ""
                contentPicture = it.paperPath ?: ""
                contentWidth = it.paperWidth ?: ""
                contentHeight = it.paperHeight ?: ""
                hideLoading()
            }

        } else {

            model.papers.clear()

            // Downloads run on IO; the UI refresh goes back to Main
            coroutineScope.launch(Dispatchers.IO) {

                it.oldPaperPath?.let { path ->
                    val paths = path.split(",")
                    // submit().get() blocks this IO thread until each file is downloaded, so
                    // papers are added in URL order and each index matches its position.
                    paths.forEachIndexed { index, s ->
                        val file = Glide.with(MyApplication.app)
                            .downloadOnly()
                            .load(s)
                            .submit()
                            .get()

                        val filePath = file.path

                        var questionCids = ""
                        // The text after the first "?id=" becomes problemIds, so "a.png?id=42"
                        // gives "42"; a URL without "?id=" gives an empty string.
                        val strings = s.split("?id=")
                        if (strings.size > 1) {
                            val temp = strings[1]
                            if (temp.isNotEmpty()) {
                                if (questionCids.isEmpty()) {
                                    questionCids = temp
                                } else {
                                    questionCids += "*"
                                    questionCids += temp
                                }
                            }
                        }

                        model.papers.add(Paper2(sourcePath = filePath, problemIds = questionCids, index = index))
                        model.papersIndex.add(index)
                    }
                }

                it.paperPath?.let { path ->
                    val paths = path.split(",")

                    paths.forEachIndexed { index, s ->
                        val file = Glide.with(MyApplication.app)
                            .downloadOnly()
                            .load(s)
                            .submit()
                            .get()

                        val filePath = file.path
                        // Papers are matched by position, so paperPath must not list more URLs
                        // than oldPaperPath, or this lookup throws.
                        model.papers[index].binaryPath = filePath
                    }
                }
                // Launched after both loops, so the refresh flag and hideLoading run only once
                // every download has returned.
                launch(Dispatchers.Main) {
                    model.refreshPaper.value = true
                    model.hideLoading()
                }
            }

        }
    }
}
