/*
 * Calls hideLoading on the given model and adds no logic of its own.
 */
package com.welvalor.memorizewords.model

internal fun hideLoadingAfterReciteBookStudyNewEdit(model: UnitWordsListActivityModel) {
    model.hideLoading()
}
