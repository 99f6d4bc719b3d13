package com.welvalor.qxb.model

fun NoteActivityModel.rotateCurrentPictureRefresh() {
    // Refresh is set before loading is hidden, ending the rotate step.
    refresh.value = true
    hideLoading()
}
