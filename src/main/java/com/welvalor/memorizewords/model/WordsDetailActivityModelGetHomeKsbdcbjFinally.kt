/*
 * Completion step of the vocabulary fetch, which only hides the loading indicator.
 */
package com.welvalor.memorizewords.model

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelGetHomeKsbdcbjFinally() {
    hideLoading()
}
