/*
 * Holds an OpenCV init outcome and passes it to the listener when run.
 */
package com.welvalor.qxb.model

class OpenCvResult(
    private val listener: (Boolean) -> Unit,
    private val success: Boolean,
) {
    fun run() {
        listener.invoke(success)
    }
}
