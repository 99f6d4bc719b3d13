/*
 * Stores the given state string as the model's current aliPay value.
 */
package com.welvalor.qxb.model

suspend fun PayDialogModel.applyAliPay(state: String) {
    aliPay.value = state
}
