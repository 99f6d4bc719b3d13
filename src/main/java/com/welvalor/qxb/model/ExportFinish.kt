/*
 * Handles an export outcome, hiding loading either way.
 */
package com.welvalor.qxb.model

class ExportFinish(private val listener: () -> Unit, private val model: NoteActivityModel) {
    suspend operator fun invoke(success: Boolean) {
        if (success) {
            listener()
            model.hideLoading()
        } else {
            // On failure the export flag is cleared and the listener never runs.
            model.export.value = false
            model.hideLoading()
        }
    }
}
