/*
 * Same steps as replaceCurrentPictureFinished: refresh set true, then loading hidden.
 */
package com.welvalor.qxb.model

internal fun PreviewActivityModel.rotateCurrentPictureFinished() {
    refresh.value = true
    hideLoading()
}
