/*
 * Hides the loading indicator, then passes the untyped result to success.
 */
package com.welvalor.qxb.model

fun PayVipActivityModel.queryCardCodeSuccess(result: Any, success: (Any) -> Unit) {
    hideLoading()
    success(result)
}
