package com.welvalor.qxb.model

class ImageProcessingDone(private val model: BookActivityModel) {
    /**
     * Sets refresh to false, where ReplaceCurrentPictureDone sets it to true.
     */
    suspend operator fun invoke() {
        model.refresh.value = false
        model.hideLoading()
    }
}
