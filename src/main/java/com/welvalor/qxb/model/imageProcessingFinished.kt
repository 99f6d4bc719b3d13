/*
 * Clears the model's refresh flag to false, then hides the loading indicator.
 */
package com.welvalor.qxb.model

internal fun PreviewActivityModel.imageProcessingFinished() {
    refresh.value = false
    hideLoading()
}
