package com.welvalor.qxb.model

/**
 * Marks the page for refresh, then dismisses the loading indicator.
 */
suspend fun PaperActivity2Model.rotateCurrentPictureDone() {
    refresh.value = true
    hideLoading()
}
