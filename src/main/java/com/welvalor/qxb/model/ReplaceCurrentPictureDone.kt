/*
 * Marks a replaced picture by setting refresh to true and calling hideLoading. The homework invoke
 * is not an operator, so it must be called by name.
 */
package com.welvalor.qxb.model

class ReplaceCurrentPictureDone(private val model: BookActivityModel) {
    suspend operator fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}

class HomeworkActivityReplaceCurrentPictureDone(private val model: HomeworkActivityModel) {
    fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}

class PCTActivity2ReplaceCurrentPictureDone(private val model: PCTActivity2Model) {
    fun run() {
        model.refresh.value = true
        model.hideLoading()
    }
}
