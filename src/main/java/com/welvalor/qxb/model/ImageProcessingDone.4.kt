package com.welvalor.qxb.model

class ImageProcessingDone(private val model: NoteActivityModel) {
    suspend operator fun invoke() {
        // Sets refresh to false, unlike ReplacePictureDone, which sets it true.
        model.refresh.value = false
        model.hideLoading()
    }
}
