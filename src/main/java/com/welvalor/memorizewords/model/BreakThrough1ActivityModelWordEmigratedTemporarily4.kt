/*
 * Suspending extension whose only work is calling hideLoading on the BreakThrough1ActivityModel.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordEmigratedTemporarily4() {
    hideLoading()
}
