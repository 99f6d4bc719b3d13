/*
 * Ends the default-book request by hiding the model's loading indicator.
 */
package com.welvalor.memorizewords.model

internal suspend fun WordsDetailActivityModel.WordsDetailActivityModelGetDefaultBookFinally() {
    hideLoading()
}
