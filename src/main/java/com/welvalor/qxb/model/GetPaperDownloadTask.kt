/*
 * Downloads the pictures of a PaperDetail2 into a book model's papers list and then signals
 * completion. Run on an IO coroutine, it walks oldPaperPath and then paperPath, each split on
 * commas, fetching every URL with a blocking Glide download. It finally launches
 * GetPaperRefreshTask on the Main dispatcher in the given scope.
 */
package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetPaperDownloadTask(
    private val result: PaperDetail2,
    private val model: BookActivityModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        result.oldPaperPath?.apply {
            this.split(",").forEachIndexed { index, it ->
                val binaryPath = runCatching {
                    Glide.with(MyApplication.app)
                        .downloadOnly()
                        .load(it)
                        .submit().get().path
                }.getOrDefault("")
                var cursorImageId = ""
                val tmps = it.split("?id=");
                if (tmps.size > 1) {
                    val nextCursorImageId = tmps[1];
                    if (nextCursorImageId.isNotEmpty()) {
                        if (cursorImageId.isEmpty()) {
                            cursorImageId = nextCursorImageId;
                        } else {
                            cursorImageId += "*$nextCursorImageId";
                        }
                    }
                }
                // Both paths start as the old-paper file; with oldPaperPath "a,b" and paperPath
                // "c", entry 0 ends with binaryPath from c, while entry 1 keeps the old file in
                // both.
                model.papers.add(Paper2(index = index, binaryPath = binaryPath, colorPath = binaryPath))
                model.papersIndex.add(index)
            }
        }
        // Overwrites the entries added above by position; a URL without an entry is skipped.
        result.paperPath?.apply {
            this.split(",").forEachIndexed { index, it ->
                val binaryPath = runCatching {
                    Glide.with(MyApplication.app)
                        .downloadOnly()
                        .load(it)
                        .submit().get().path
                }.getOrDefault("")
                model.papers.getOrNull(index)?.binaryPath = binaryPath
            }
        }
        scope.launch(Dispatchers.Main) {
            GetPaperRefreshTask(model).invoke()
        }
    }
}
