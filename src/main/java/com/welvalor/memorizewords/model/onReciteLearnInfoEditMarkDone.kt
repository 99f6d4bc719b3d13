package com.welvalor.memorizewords.model

/**
 * reciteLearnInfoEditMark success: hides the loading indicator and notifies the listener.
 */
internal fun onReciteLearnInfoEditMarkDone(model: DetailJDActivity2Model, listener: () -> Unit) {
    // Loading is hidden before the listener runs, so the listener starts with it already
    // dismissed.
    model.hideLoading()
    listener()
}
