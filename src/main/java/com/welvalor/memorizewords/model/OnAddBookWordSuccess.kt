/*
 * Passes add-book-word response data unchanged to the given listener callback.
 */
package com.welvalor.memorizewords.model

fun BaseModel.onAddBookWordSuccess(data: Any, listener: (data: Any) -> Unit) {
    listener(data)
}
