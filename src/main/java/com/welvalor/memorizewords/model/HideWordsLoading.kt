/*
 * Delegates straight to the model's hideLoading and adds no other step.
 */
package com.welvalor.memorizewords.model

internal fun WordsDetailActivityModel.hideWordsLoading() {
    hideLoading()
}
