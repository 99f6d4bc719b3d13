/*
 * Like PaperWordDownloadCallback, blanks model.wordPath on failure and clears wordDownloading, but
 * also calls model.hideLoading.
 */
package com.welvalor.wrongbook.core.print

class WordDownloadCallback(private val model: Model) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            model.wordPath = ""
        }
        model.wordDownloading = false
        model.hideLoading()
    }
}
