package com.welvalor.qxb.model

class ExportResult(
    private val listener: () -> Unit,
    private val model: MaterialActivity2Model,
) {
    fun run(success: Boolean) {
        if (success) {
            listener.invoke()
            model.hideLoading()
        } else {
            // Only failure writes false to export; success leaves export unchanged.
            model.export.value = false
            model.hideLoading()
        }
    }
}
