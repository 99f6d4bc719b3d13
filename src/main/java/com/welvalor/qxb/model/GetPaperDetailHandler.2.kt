package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetPaperDetailHandler(private val model: NoteActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, response: PaperDetail2) {
        // Missing fields become empty strings, so these model fields never hold null.
        model.gradeId = response.gradeId ?: ""
        model.subjectId = response.subjectId ?: ""
        model.paperName = response.paperName ?: ""
        model.showColor = response.oldPaperIsShow == 1
        // Camera mode only stores paths and sizes; otherwise both picture lists are downloaded.
        if (model.camera) {
            model.oldContentPicture = response.oldPaperPath ?: ""
            model.oldContentWidth = response.oldPaperWidth ?: ""
            model.oldContentHeight = response.oldPaperHeight ?: ""
            model.contentPicture = response.paperPath ?: ""
            model.contentWidth = response.paperWidth ?: ""
            model.contentHeight = response.paperHeight ?: ""
            model.hideLoading()
        } else {
            // Cleared first, so pages from an earlier response are not kept.
            model.papers.clear()
            // Glide submit().get() blocks, so downloads run on Dispatchers.IO.
            scope.launch(Dispatchers.IO) {
                response.oldPaperPath?.split(",")?.forEachIndexed { index, url ->
                    val folder = Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path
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
                    model.papers.add(Paper2(index = index, original = folder, binaryPath = "", name = ""))
                    model.papersIndex.add(index)
                }
                response.paperPath?.split(",")?.forEachIndexed { index, url ->
                    val folder = Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path
                    // Matched by position: entry i of paperPath fills papers[i] from oldPaperPath.
                    model.papers[index].binaryPath = folder
                }
                // refreshPaper and loading are updated on Main after both download loops finish.
                launch(Dispatchers.Main) {
                    model.refreshPaper.value = true
                    model.hideLoading()
                }
            }
        }
    }
}
