/*
 * Completion callback for model.download: failure clears model.wordPath; every call then sets
 * model.wordDownloading false.
 */
package com.welvalor.wrongbook.core.print

class PaperWordDownloadCallback(private val model: Model) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            model.wordPath = ""
        }
        model.wordDownloading = false
    }
}
