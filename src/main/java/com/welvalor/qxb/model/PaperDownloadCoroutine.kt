/*
 * Builds a coroutine block that downloads each comma-separated oldPaperPath URL through Glide. For
 * each one it adds a Paper2 holding the local file path and the id found after "?id=", and records
 * its index in papersIndex. It then downloads the paperPath URLs into binaryPath of the Paper2 at
 * the matching index. Finally it launches paperLoadedCoroutine on the Main dispatcher.
 */
package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun paperDownloadCoroutine(
    detail: PaperDetail2,
    model: PaperActivity2Model
): suspend CoroutineScope.() -> Unit = {
    detail.oldPaperPath?.split(",")?.forEachIndexed { index, url ->
        val path = runCatching { Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path }.getOrDefault("")
        var id = ""
        // For "a?id=7" the split gives ["a", "7"], so id becomes "7"; a URL without "?id=" leaves
        // id empty.
        val param = url.split("?id=")
        if (param.size > 1) {
            val tmpId = param[1]
            if (tmpId.isNotEmpty()) {
                id = if (id.isEmpty()) tmpId else "$id*$tmpId"
            }
        }
        // A failed download still adds an entry, with an empty sourcePath.
        model.papers.add(
            Paper2(
                index = index,
                sourcePath = path,
                binaryPath = "",
                problemIds = id
            )
        )
        model.papersIndex.add(index)
    }
    detail.paperPath?.split(",")?.forEachIndexed { index, url ->
        val path = runCatching { Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path }.getOrDefault("")
        // Fills the Paper2 built at the same index above; an entry without one is skipped.
        model.papers.getOrNull(index)?.binaryPath = path
    }
    launch(Dispatchers.Main, block = paperLoadedCoroutine(model))
}
