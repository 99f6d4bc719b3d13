/*
 * Downloads each paper's page images through Glide's cache and appends them to the model's papers
 * list. It then publishes the first paper's colour flag on the main dispatcher. Comma-separated
 * oldPaperPath entries create the papers, and paperPath entries then fill binaryPath by position.
 */
package com.welvalor.qxb.model

import com.bumptech.glide.Glide
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.response.GetPaperList
import com.welvalor.qxb.utils.MyApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun EditActivity4Model.exportPapers(result: GetPaperList.GetPaperListItem, scope: CoroutineScope) {
    try {
    result.oldPaperPath?.split(",")?.forEachIndexed { index, url ->
        val dir = Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path
        // paperName keeps the text after the first "?id=", so "a?id=12" gives "12" and a URL
        // without that marker gives no name.
        var paperName = ""
        val info = url.split("?id=")
        if (info.size > 1) {
            info[1].apply {
                if (isNotEmpty()) {
                    paperName += info[1]
                }
            }
        }
        val show = (result.oldPaperIsShow == 1)
        papers.add(Paper2(index = index, colorPath = dir, binaryPath = "", problemIds = paperName, showColor = show))
    }
    result.paperPath?.split(",")?.forEachIndexed { index, url ->
        val dir = Glide.with(MyApplication.app).downloadOnly().load(url).submit().get().path
        // The nth paperPath entry is paired with papers[n]; an entry without one is skipped.
        papers.getOrNull(index)?.binaryPath = dir
    }
    } catch (e: Exception) {
        // A failed download exports nothing rather than a paper with missing pages.
        papers.clear()
    }
    // This runs after the try, so export stays unchanged when papers ends up empty.
    scope.launch(Dispatchers.Main) {
        if (papers.isNotEmpty()) {
            export.value = papers[0].showColor
        }
    }
}
