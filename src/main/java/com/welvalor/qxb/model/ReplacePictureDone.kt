/*
 * Sets the model's refresh flag, then hides loading.
 */
package com.welvalor.qxb.model

class ReplacePictureDone(private val model: NoteActivityModel) {
    suspend operator fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}
