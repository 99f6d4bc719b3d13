package com.welvalor.qxb.model

class ReplaceCurrentPictureDone(private val model: PCTActivity2Model) {
    fun run() {
        // Sets refresh true before hiding loading, the same as the rotate completion.
        model.refresh.value = true
        model.hideLoading()
    }
}
