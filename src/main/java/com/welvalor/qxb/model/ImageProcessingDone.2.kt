package com.welvalor.qxb.model

class ImageProcessingDone(private val model: HomeworkActivityModel) {

    suspend operator fun invoke() {
        // Clears the refresh flag, then dismisses loading once processing ends.
        model.refresh.value = false
        model.hideLoading()
    }
}
