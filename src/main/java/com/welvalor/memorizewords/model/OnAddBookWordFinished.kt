/*
 * Ends the add-book-word flow by calling hideLoading on BaseModel.
 */
package com.welvalor.memorizewords.model

fun BaseModel.onAddBookWordFinished() {
    hideLoading()
}
