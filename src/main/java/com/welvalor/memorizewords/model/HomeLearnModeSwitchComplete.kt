/*
 * Ends the learn-mode switch flow by calling the model's hideLoading.
 */
package com.welvalor.memorizewords.model

fun BaseModel.homeLearnModeSwitchComplete() {
    hideLoading()
}
