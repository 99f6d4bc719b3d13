package com.welvalor.qxb.model

class ReplaceCurrentPictureDone(private val model: BookActivityModel) {
    /**
     * Sets refresh to true, the opposite of ImageProcessingDone, then hides loading.
     */
    suspend operator fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}
