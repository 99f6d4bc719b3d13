package com.welvalor.qxb.model

/**
 * Completion handler for a picture replace: flags a refresh, then hides loading.
 */
class ReplaceCurrentPictureDone(private val model: HomeworkActivityModel) {
    fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}
