/*
 * Hides loading, then hands the success flag captured at construction to the listener.
 */
package com.welvalor.qxb.model

class OpenCvInitDone(private val model: NoteActivityModel, private val listener: (success: Boolean) -> Unit, private val success: Boolean) {
    suspend operator fun invoke() {
        model.hideLoading()
        listener(success)
    }
}
