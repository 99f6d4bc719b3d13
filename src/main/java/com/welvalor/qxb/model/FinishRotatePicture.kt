/*
 * Sets refresh to true and hides loading, the same as replacement.
 */
package com.welvalor.qxb.model

internal fun finishRotatePicture(model: PreviewActivity2Model) {
    model.refresh.value = true
    model.hideLoading()
}
