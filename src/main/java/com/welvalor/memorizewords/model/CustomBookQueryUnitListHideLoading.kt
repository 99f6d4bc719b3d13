/*
 * Turns off the unit-list query's loading state through the model's hideLoading.
 */
package com.welvalor.memorizewords.model

suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitListHideLoading() {
    hideLoading()
}
