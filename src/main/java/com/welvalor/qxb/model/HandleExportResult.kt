/*
 * Success invokes listener, failure sets export false, and loading is hidden either way.
 */
package com.welvalor.qxb.model

internal fun PaperActivityModel.handleExportResult(listener: () -> Unit, success: Boolean) {
    if (success) {
        listener.invoke()
        hideLoading()
    } else {
        export.value = false
        hideLoading()
    }
}
