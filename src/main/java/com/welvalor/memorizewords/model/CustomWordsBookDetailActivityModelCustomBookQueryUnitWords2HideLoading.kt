/*
 * Calls the model's hideLoading and does nothing more, as a suspend function.
 */
package com.welvalor.memorizewords.model

internal suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitWords2HideLoading() {
    hideLoading()
}
