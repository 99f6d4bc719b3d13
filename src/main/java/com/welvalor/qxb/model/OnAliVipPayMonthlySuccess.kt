/*
 * Hides the loading indicator, then stores the returned payment string in aliPay, even when it is
 * null.
 */
package com.welvalor.qxb.model

fun PayVipActivityModel.onAliVipPayMonthlySuccess(data: String?) {
    hideLoading()
    aliPay.value = data
}
