/*
 * Sets showMonthly's value to the given flag.
 */
package com.welvalor.qxb.model

fun PayVipActivityModel.updateShowMonthly(value: Boolean) {
    showMonthly.value = value
}
