/*
 * Both models set the refresh flag to true, then call hideLoading.
 */
package com.welvalor.qxb.model

suspend fun MaterialActivity2Model.refreshAfterRotate() {
    refresh.value = true
    hideLoading()
}

fun NoteActivityModel.rotateCurrentPictureRefresh() {
    refresh.value = true
    hideLoading()
}
