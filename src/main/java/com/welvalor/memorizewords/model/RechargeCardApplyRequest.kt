/*
 * Suspends on coreApi.rechargeCardApply with the card code and returns the BaseInfo-wrapped
 * RechargeCardApplyInfo unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.RechargeCardApplyInfo

suspend fun BaseModel.rechargeCardApplyRequest(code: String): BaseInfo<RechargeCardApplyInfo> =
    coreApi.rechargeCardApply(code)
