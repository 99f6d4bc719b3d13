/*
 * Calls the model's hideLoading, the same as hideWordsLoading, with nothing else.
 */
package com.welvalor.memorizewords.model

internal fun WordsDetailActivityModel.hideWordsLoading2() {
    hideLoading()
}
