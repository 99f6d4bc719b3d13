/*
 * Passes the given value unchanged to the onSuccess callback and does no other work.
 */
package com.welvalor.memorizewords.model

fun handleUserFightingAddSuccess(value: Any, onSuccess: (Any) -> Unit) {
    onSuccess(value)
}
