/*
 * Sends the code to api.rechargeCardApply; being suspending, it needs a coroutine.
 */
package com.welvalor.qxb.model

suspend fun PayVipActivityModel.rechargeCardApplyRequest(code: String) = api.rechargeCardApply(code)
