/*
 * Sets the model's refresh flag to true, then hides loading.
 */
package com.welvalor.qxb.model

internal fun finishReplacePicture(model: PreviewActivity2Model) {
    model.refresh.value = true
    model.hideLoading()
}
