/*
 * Clears the model's refresh flag, then hides its loading indicator.
 */
package com.welvalor.qxb.model

internal fun finishImageProcessing(model: PreviewActivity2Model) {
    model.refresh.value = false
    model.hideLoading()
}
