/*
 * Ends the add-book flow by calling hideLoading on the BaseModel.
 */
package com.welvalor.memorizewords.model

fun BaseModel.onAddBookFinished() {
    hideLoading()
}
