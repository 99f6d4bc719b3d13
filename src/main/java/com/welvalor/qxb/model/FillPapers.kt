package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.PaperDetail2
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Glide's get() blocks for each download, so this must run off the main thread; the filled pages
 * and the final refresh are posted to Main.
 */
internal fun PaperActivityModel.fillPapers(scope: CoroutineScope, info: PaperDetail2) {
    var i: Int
    val loaded = ArrayList<Paper2>()
    val loadedIndex = ArrayList<Int>()

    // 填充 片源 集合
    info.oldPaperPath?.split(",")?.let {
        i = 0
        it.forEach { url ->
            val path = runCatching {
                Glide.with(MyApplication.app)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get()
                    .path
            }.getOrDefault("")
            // now starts empty, so ocrText is just the text after "?id=": "a.jpg?id=7" gives "7",
            // and a URL without "?id=" gives "".
            var now = ""
            val nowArray = url.split("?id=")
            if (nowArray.size > 1) {
                val nowValue = nowArray[1]
                if (nowValue.isNotEmpty()) {
                    now = when (now.isEmpty()) {
                        true -> nowValue
                        else -> "$now*$nowValue"
                    }
                }
            }
            loaded.add(
                Paper2(
                    index = i,
                    colorPath = path,
                    binaryPath = "",
                    problemIds = now
                )
            )
            loadedIndex.add(i)
            i += 1
        }
    }

    // 下载服务器已处理的图片
    info.paperPath?.split(",")?.let {
        i = 0
        it.forEach { url ->
            val path = runCatching {
                Glide.with(MyApplication.app)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get()
                    .path
            }.getOrDefault("")
            // Processed URLs are matched to papers by position; one without an original is skipped.
            loaded.getOrNull(i)?.binaryPath = path
            i += 1
        }
    }

    scope.launch(Dispatchers.Main) {
        papers.addAll(loaded)
        papersIndex.addAll(loadedIndex)
        // 更新操作
        refresh.value = true
        hideLoading()
    }
}
