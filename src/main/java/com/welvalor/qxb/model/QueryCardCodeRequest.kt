/*
 * Passes the code to api.rechargeCardqueryCardCode; callers must be in a coroutine.
 */
package com.welvalor.qxb.model

suspend fun PayVipActivityModel.queryCardCodeRequest(code: String) =
        api.rechargeCardqueryCardCode(code)
