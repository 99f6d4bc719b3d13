/*
 * Passes the Boolean result straight to the listener, synchronously and unchanged.
 */
package com.welvalor.qxb.model

internal fun notifyOpenCvResult(
    listener: (Boolean) -> Unit,
    result: Boolean
) {
    listener(result)
}
