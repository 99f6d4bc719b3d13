/*
 * Handles the Boolean check result: true runs the listener, false sets export to false, and
 * loading is hidden in both cases.
 */
package com.welvalor.qxb.model

class PreviewActivityModelExportDone(
    private val listener: () -> Unit,
    private val model: PreviewActivityModel
) {

    suspend operator fun invoke(it: Boolean) {
        if (it) {
            listener()
            model.hideLoading()
        } else {
            model.export.value = false
            model.hideLoading()
        }
    }

}
