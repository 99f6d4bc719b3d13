/*
 * Ends the edit-unit flow's loading state by calling the model's hideLoading.
 */
package com.welvalor.memorizewords.model

suspend fun CustomWordsBookDetailActivityModel.customBookEditUnitHideLoading() {
    hideLoading()
}
