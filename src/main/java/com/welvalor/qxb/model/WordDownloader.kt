/*
 * Downloads a remote document through the model to a local path ending in the URL's extension, and
 * blanks that path if the download fails.
 */
package com.welvalor.qxb.model

internal class WordDownloader(private val model: PrintPreviewActivityModel, private val path: String) {
    suspend fun download(downloadURL: String) {
        // Keep the remote file's extension on the local path
        val suffix = downloadURL.substring(downloadURL.lastIndexOf(".") + 1)
        model.wordPath = "$path.$suffix"
        model.download(downloadURL, model.wordPath) {
            if (!it) {
                model.wordPath = ""
            }
            // These run after both success and failure, so the downloading flag and loading
            // indicator always end together.
            model.wordDownloading = false
            model.hideLoading()
        }
    }
}
