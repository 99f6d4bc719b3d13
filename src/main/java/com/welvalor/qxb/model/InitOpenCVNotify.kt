/*
 * Hands an already computed success flag to the listener; InitOpenCV runs this on Main.
 */
package com.welvalor.qxb.model

class InitOpenCVNotify(
    private val listener: (Boolean) -> Unit,
    private val success: Boolean
) {
    fun run() {
        listener(success)
    }
}
