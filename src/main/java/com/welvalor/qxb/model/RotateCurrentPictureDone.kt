package com.welvalor.qxb.model

/**
 * Completion handler for a rotation: flags a refresh, then hides loading.
 */
class RotateCurrentPictureDone(private val model: HomeworkActivityModel) {
    fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}
