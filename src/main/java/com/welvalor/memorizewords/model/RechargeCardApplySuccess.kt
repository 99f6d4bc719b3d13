/*
 * Hands the RechargeCardApplyInfo unchanged to the success callback and does nothing else.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.RechargeCardApplyInfo

fun rechargeCardApplySuccess(info: RechargeCardApplyInfo, success: (RechargeCardApplyInfo) -> Unit, ) {
    success(info)
}
