package com.welvalor.qxb.problem.detail.fragment.detail

import com.welvalor.qxb.extension.getHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Builds the HTML in the calling scope, then applies it on the main thread.
internal class TitleHtmlLoader(private val text: String, private val fragment: DetailFragment) {
    suspend fun CoroutineScope.execute() {
        val html = text.getHtml(fragment.model.maxWidth)
        // Views must change on the main thread; this child launch is cancelled with the calling
        // scope.
        launch(Dispatchers.Main) {
            fragment.model.title = html
            fragment.content.content.text = fragment.model.title
        }
    }
}
