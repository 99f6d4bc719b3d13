/*
 * Hides the model's loading state, then forwards the result to the listener.
 */
package com.welvalor.qxb.model

class CheckCompletion(private val model: PrintPreviewActivityModel, private val listener: (Boolean) -> Unit) {
    operator fun invoke(data: Boolean) {
        model.hideLoading()
        listener.invoke(data)
    }
}
