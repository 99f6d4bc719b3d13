/*
 * Only calls the model's hideLoading and returns nothing.
 */
package com.welvalor.memorizewords.model

internal fun BreakThrough1ActivityModel.wordEmigratedListGetWordEmigratedHideLoading() {
    hideLoading()
}
