/*
 * Runs the listener on success or resets export on failure, hiding loading either way.
 */
package com.welvalor.qxb.model

fun PPDFActivity2Model.finishExport(success: Boolean, listener: () -> Unit) {
    if (success) {
        listener.invoke()
        hideLoading()
    } else {
        export.value = false
        hideLoading()
    }
}
