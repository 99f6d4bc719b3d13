/*
 * Hides the loading indicator first, then forwards the apply error to onError.
 */
package com.welvalor.qxb.model

import com.evrorel.retrofit.bean.Error

fun PayVipActivityModel.rechargeCardApplyError(error: Error, onError: (Error) -> Unit) {
    hideLoading()
    onError(error)
}
