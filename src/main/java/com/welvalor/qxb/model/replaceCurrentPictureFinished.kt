/*
 * Sets refresh to true, unlike imageProcessingFinished, then hides the loading indicator.
 */
package com.welvalor.qxb.model

internal fun PreviewActivityModel.replaceCurrentPictureFinished() {
    refresh.value = true
    hideLoading()
}
