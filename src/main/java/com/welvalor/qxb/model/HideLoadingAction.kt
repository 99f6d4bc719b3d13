package com.welvalor.qxb.model

class HideLoadingAction(private val model: MaterialActivity2Model) {
    /**
     * Only hides loading and leaves the refresh and export flags unchanged.
     */
    fun run() {
        model.hideLoading()
    }
}
