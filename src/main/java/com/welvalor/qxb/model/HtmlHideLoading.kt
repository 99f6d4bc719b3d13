/*
 * Only hides the model's loading state; it takes and returns nothing.
 */
package com.welvalor.qxb.model

class HtmlHideLoading(private val model: PrintPreviewActivityModel) {
    operator fun invoke() {
        model.hideLoading()
    }
}
