/*
 * Replaces aliPay's value directly, without touching the loading state.
 */
package com.welvalor.qxb.model

fun PayVipActivityModel.updateAliPay(value: String?) {
    aliPay.value = value
}
