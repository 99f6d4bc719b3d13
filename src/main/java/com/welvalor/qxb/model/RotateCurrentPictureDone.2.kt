package com.welvalor.qxb.model

class RotateCurrentPictureDone(private val model: PCTActivity2Model) {
    fun run() {
        // Sets refresh true before hiding loading, the same as the replace completion.
        model.refresh.value = true
        model.hideLoading()
    }
}
