/*
 * Ends the book request by calling hideLoading on the home fragment model.
 */
package com.welvalor.memorizewords.model

suspend fun HomeFragmentModel.wordEmigratedGetBookFinally() {
    hideLoading()
}
