/*
 * Ends the custom-book add-word flow by calling hideLoading on BaseModel.
 */
package com.welvalor.memorizewords.model

fun BaseModel.onCustomBookAddWordFinished() {
    hideLoading()
}
