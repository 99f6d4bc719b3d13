/*
 * Passes the success value, possibly null, straight to the listener, which errors carrying code
 * 200 also reach.
 */
package com.welvalor.memorizewords.model

internal fun onReciteBookStudyNewEditSuccess(listener: (Any?) -> Unit, value: Any?) {
    listener(value)
}
