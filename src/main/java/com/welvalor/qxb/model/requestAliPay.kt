/*
 * Passes the Pay request to api.aliVipPay and returns its BaseInfo result unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.pay.Pay

suspend fun PayDialogModel.requestAliPay(request: Pay): BaseInfo<String> {
    return api.aliVipPay(request)
}
