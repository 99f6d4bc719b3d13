/*
 * Hides the loading indicator before forwarding the error to onError.
 */
package com.welvalor.qxb.model

import com.evrorel.retrofit.bean.Error

fun PayVipActivityModel.queryCardCodeError(error: Error, onError: (Error) -> Unit) {
    hideLoading()
    onError(error)
}
