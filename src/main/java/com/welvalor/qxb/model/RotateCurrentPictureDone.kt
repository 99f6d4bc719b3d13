/*
 * Three variants, for HomeworkActivityModel, PaperActivity2Model and PCTActivity2Model, each
 * finish a picture rotation by setting refresh to true and then hiding the loading indicator.
 */
package com.welvalor.qxb.model

class RotateCurrentPictureDone(private val model: HomeworkActivityModel) {
    fun invoke() {
        model.refresh.value = true
        model.hideLoading()
    }
}

suspend fun PaperActivity2Model.rotateCurrentPictureDone() {
    refresh.value = true
    hideLoading()
}

class PCTActivity2RotateCurrentPictureDone(private val model: PCTActivity2Model) {
    fun run() {
        model.refresh.value = true
        model.hideLoading()
    }
}
