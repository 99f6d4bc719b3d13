/*
 * Calls hideLoading, then stores the given state string in aliPay.
 */
package com.welvalor.qxb.model

suspend fun PayDialogModel.applyAliPayMonthly(state: String) {
    hideLoading()
    aliPay.value = state
}
