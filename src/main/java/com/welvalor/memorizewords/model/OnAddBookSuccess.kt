/*
 * Forwards add-book response data unchanged to the caller's listener callback.
 */
package com.welvalor.memorizewords.model

fun BaseModel.onAddBookSuccess(data: Any, listener: (data: Any) -> Unit) {
    listener(data)
}
