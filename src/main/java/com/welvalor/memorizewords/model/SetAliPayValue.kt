/*
 * Publishes the given string by assigning it to aliPay's value.
 */
package com.welvalor.memorizewords.model

private fun HomeFragmentModel.setAliPayValue(it: String) {
    aliPay.value = it
}
