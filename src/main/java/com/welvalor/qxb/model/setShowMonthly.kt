/*
 * Stores the given flag as the model's current showMonthly value.
 */
package com.welvalor.qxb.model

suspend fun PayDialogModel.setShowMonthly(state: Boolean) {
    showMonthly.value = state
}
