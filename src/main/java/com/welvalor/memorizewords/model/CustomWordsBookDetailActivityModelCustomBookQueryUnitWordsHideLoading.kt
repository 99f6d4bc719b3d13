/*
 * Like the Words2 hide-loading step: calls the model's hideLoading and nothing more.
 */
package com.welvalor.memorizewords.model

internal suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitWordsHideLoading() {
    hideLoading()
}
