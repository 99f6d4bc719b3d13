package com.welvalor.qxb.model

class ExportResultHandler(
    private val listener: () -> Unit,
    private val model: BookActivityModel
) {
    /**
     * On success the listener runs before loading is hidden; on failure export is reset to false.
     */
    suspend operator fun invoke(result: Boolean) {
        if (result) {
            listener()
            model.hideLoading()
        } else {
            model.export.value = false
            model.hideLoading()
        }
    }
}
