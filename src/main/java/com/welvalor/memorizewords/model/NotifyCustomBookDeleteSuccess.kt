/*
 * Forwards the untyped delete result unchanged to the onSuccess callback.
 */
package com.welvalor.memorizewords.model

fun CustomWordsBookActivityModel.notifyCustomBookDeleteSuccess(
    data: Any,
    onSuccess: (Any) -> Unit
) {
    onSuccess(data)
}
