package com.welvalor.qxb.model

class SaveDone(private val model: HomeworkActivityModel, private val listener: () -> Unit) {
    /**
     * Hides loading before the listener runs, so the listener sees it already dismissed.
     */
    operator fun invoke() {
        model.hideLoading()
        listener()
    }
}
