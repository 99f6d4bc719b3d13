/*
 * Copies ids and name from a paper detail, then on the IO dispatcher downloads each image through
 * Glide into papers and flags refresh on the main thread. Old paths create the entries, and new
 * paths only fill binaryPath by position.
 */
package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun PreviewActivityModel.applyPaperDetail(scope: CoroutineScope, data: PaperDetail2) {
    gradeId = data.gradeId ?: ""
    subjectId = data.subjectId ?: ""
    paperName = data.paperName ?: ""
    // Cleared before launching so the background job fills an empty list.
    papers.clear()
    scope.launch(Dispatchers.IO) {
        var index = 0
        // A failed download gives an empty path instead of stopping the loop.
        data.oldPaperPath?.split(",")?.forEach { oldPath ->
            val path = runCatching { Glide.with(MyApplication.app).downloadOnly().load(oldPath).submit().get().path }.getOrDefault("")
            // the description is the part of the URL after "?id="
            val desc = StringBuilder()
            oldPath.split("?id=").let {
                if (it.size > 1) {
                    val idPart = it[1]
                    if (idPart.isNotEmpty()) {
                        if (desc.isNotEmpty())
                            desc.append('*')

                        desc.append(idPart)
                    }
                }
            }
            // For "a?id=5,b" this adds problemIds "5" at index 0 and "" at index 1.
            papers.add(Paper2(index = index, colorPath = path, showColor = data.oldPaperIsShow == 1, problemIds = desc.toString(), binaryPath = ""))
            papersIndex.add(index)
            index++
        }
        index = 0
        data.paperPath?.split(",")?.forEach { newPath ->
            val binaryPath = runCatching { Glide.with(MyApplication.app).downloadOnly().load(newPath).submit().get().path }.getOrDefault("")
            // The nth new path is paired with the nth old entry.
            papers[index].binaryPath = binaryPath
            index++
        }
        launch(Dispatchers.Main) {
            refresh.value = true
        }
    }
}
