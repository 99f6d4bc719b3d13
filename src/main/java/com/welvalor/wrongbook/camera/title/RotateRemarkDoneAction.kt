/*
 * Runs the listener, then hides the model's loading state, both on the calling thread.
 */
package com.welvalor.wrongbook.camera.title

internal class RotateRemarkDoneAction(private val listener: () -> Unit, private val model: Model) {
    fun run() {
        listener.invoke()
        model.hideLoading()
    }
}
