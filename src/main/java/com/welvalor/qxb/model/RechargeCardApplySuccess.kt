/*
 * Hides the loading indicator, then passes the RechargeCardApplyInfo unchanged to the caller's
 * success callback.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.RechargeCardApplyInfo

fun PayVipActivityModel.rechargeCardApplySuccess(
    info: RechargeCardApplyInfo,
    success: (RechargeCardApplyInfo) -> Unit
) {
    hideLoading()
    success(info)
}
