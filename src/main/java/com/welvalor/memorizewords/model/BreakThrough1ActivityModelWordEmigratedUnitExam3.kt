/*
 * Suspending extension that calls hideLoading on the model and does nothing else.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordEmigratedUnitExam3() {
    hideLoading()
}
