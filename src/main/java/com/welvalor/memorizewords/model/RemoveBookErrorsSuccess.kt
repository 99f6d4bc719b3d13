/*
 * Forwards a removeBookErrors value, untyped and unchanged, to the listener.
 */
package com.welvalor.memorizewords.model

internal class RemoveBookErrorsSuccess(private val listener: (data: Any?) -> Unit) {
    operator fun invoke(value: Any?) = listener(value)
}
