/*
 * Hands the success value, which may be null, unchanged to the given callback.
 */
package com.welvalor.memorizewords.model

internal fun onMarkWordStatusSuccess(onSuccess: (Any?) -> Unit, value: Any?) {
    onSuccess(value)
}
