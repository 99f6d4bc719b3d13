/*
 * Forwards an addBookErrors value, untyped and unchanged, to the listener.
 */
package com.welvalor.memorizewords.model

internal class AddBookErrorsSuccess(private val listener: (data: Any?) -> Unit) {
    operator fun invoke(value: Any?) = listener(value)
}
