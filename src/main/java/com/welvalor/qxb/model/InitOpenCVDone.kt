/*
 * Hides the model's loading indicator, then passes the stored success flag to the listener.
 */
package com.welvalor.qxb.model

class InitOpenCVDone(private val model: HomeworkActivityModel, private val listener: (initSuccess: Boolean) -> Unit, private val success: Boolean) {

    suspend operator fun invoke() {
        model.hideLoading()
        listener(success)
    }
}
