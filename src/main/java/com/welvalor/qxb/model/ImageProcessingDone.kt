/*
 * Ends image processing for five activity models by setting refresh to false and then calling
 * hideLoading. The book, homework and note variants are suspending invoke operators; the material
 * and PCT variants use a plain run, callable outside a coroutine.
 */
package com.welvalor.qxb.model

class ImageProcessingDone(private val model: BookActivityModel) {
    suspend operator fun invoke() {
        model.refresh.value = false
        model.hideLoading()
    }
}

class HomeworkActivityImageProcessingDone(private val model: HomeworkActivityModel) {

    suspend operator fun invoke() {
        model.refresh.value = false
        model.hideLoading()
    }
}

class MaterialActivity2ImageProcessingDone(private val model: MaterialActivity2Model) {
    fun run() {
        model.refresh.value = false
        model.hideLoading()
    }
}

class NoteActivityImageProcessingDone(private val model: NoteActivityModel) {
    suspend operator fun invoke() {
        model.refresh.value = false
        model.hideLoading()
    }
}

class PCTActivity2ImageProcessingDone(private val model: PCTActivity2Model) {
    fun run() {
        model.refresh.value = false
        model.hideLoading()
    }
}
