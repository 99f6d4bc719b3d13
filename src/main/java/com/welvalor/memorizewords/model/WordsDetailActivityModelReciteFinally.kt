/*
 * Completion step of the recite call, which hides the loading indicator.
 */
package com.welvalor.memorizewords.model

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelReciteFinally() {
    hideLoading()
}
