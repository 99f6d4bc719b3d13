/*
 * Only calls the model's hideLoading, with no arguments and no return value.
 */
package com.welvalor.memorizewords.model

internal fun BreakThrough1ActivityModel.wordEmigratedListGetWordEmigratedForGroupingHideLoading() {
    hideLoading()
}
