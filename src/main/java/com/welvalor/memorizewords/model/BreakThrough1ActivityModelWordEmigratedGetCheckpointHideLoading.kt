/*
 * Does nothing but call the model's hideLoading; it takes no arguments and returns nothing.
 */
package com.welvalor.memorizewords.model

internal fun BreakThrough1ActivityModel.wordEmigratedGetCheckpointHideLoading() {
    hideLoading()
}
