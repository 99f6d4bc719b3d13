/*
 * Sends the given Pay request through api.wxVipPay and returns the wrapped WXPay response without
 * inspecting it.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.response.pay.WXPay

/**
 * 底层单元：微信支付获取
 * 仅负责网络请求，返回原始数据
 */
suspend fun PayDialogModel.fetchWxPay(request: Pay): BaseInfo<WXPay>? {
    return api.wxVipPay(request)
}
