package com.welvalor.qxb.model

class ImageProcessingDone(private val model: MaterialActivity2Model) {
    fun run() {
        // Sets refresh back to false, undoing RefreshTrue, then hides loading.
        model.refresh.value = false
        model.hideLoading()
    }
}
