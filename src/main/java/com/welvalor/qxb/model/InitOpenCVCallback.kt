/*
 * Calls hideLoading first, then reports the success flag fixed at construction to the listener.
 */
package com.welvalor.qxb.model

class InitOpenCVCallback(
    private val model: BookActivityModel,
    private val listener: (Boolean) -> Unit,
    private val success: Boolean
) {
    suspend operator fun invoke() {
        model.hideLoading()
        listener(success)
    }
}
