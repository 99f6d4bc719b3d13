/*
 * Turns answer text into HTML at the model's maximum width, then stores it and refreshes the
 * fragment.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

import com.welvalor.qxb.extension.getHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnswerHtmlLoader(private val text: String, private val fragment: DetailFragment) {
    suspend fun CoroutineScope.execute() {
        val html = text.getHtml(fragment.model.maxWidth)
        // Model and view changes run on the main thread.
        launch(Dispatchers.Main) {
            fragment.model.answer = html
            fragment.refresh()
        }
    }
}
