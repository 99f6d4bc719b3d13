/*
 * Finishes an export for the book or homework model once a Boolean result arrives: true runs the
 * listener, false sets model.export back to false, and either branch then calls hideLoading, from
 * inside a coroutine.
 */
package com.welvalor.qxb.model

class ExportResultHandler(
    private val listener: () -> Unit,
    private val model: BookActivityModel
) {
    suspend operator fun invoke(result: Boolean) {
        if (result) {
            listener()
            model.hideLoading()
        } else {
            model.export.value = false
            model.hideLoading()
        }
    }
}

class HomeworkActivityExportResultHandler(
    private val listener: () -> Unit,
    private val model: HomeworkActivityModel
) {

    suspend operator fun invoke(it: Boolean) {
        if (it) {
            listener()
            model.hideLoading()
        } else {
            model.export.value = false
            model.hideLoading()
        }
    }
}
