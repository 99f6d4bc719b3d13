/*
 * Passes the Pay request to api.wxVipPay; callable only from a coroutine.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.request.pay.Pay

suspend fun PayVipActivityModel.wxPayRequest(request: Pay) =
        api.wxVipPay(request)
