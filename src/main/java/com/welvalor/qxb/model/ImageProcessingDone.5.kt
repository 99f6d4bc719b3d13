package com.welvalor.qxb.model

class ImageProcessingDone(private val model: PCTActivity2Model) {
    fun run() {
        // Clears refresh, while the replace and rotate completions set it to true.
        model.refresh.value = false
        model.hideLoading()
    }
}
