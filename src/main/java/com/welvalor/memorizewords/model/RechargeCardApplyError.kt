/*
 * Forwards a recharge-card apply Error unchanged to the onError callback.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun rechargeCardApplyError(e: Error, onError: (Error) -> Unit, ) {
    onError(e)
}
