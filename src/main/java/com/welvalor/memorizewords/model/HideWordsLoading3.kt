/*
 * Calls only hideLoading on the model, matching the other two hide helpers.
 */
package com.welvalor.memorizewords.model

internal fun WordsDetailActivityModel.hideWordsLoading3() {
    hideLoading()
}
