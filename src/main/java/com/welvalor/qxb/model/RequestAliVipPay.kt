/*
 * Passes the Pay request to api.aliVipPay and returns its wrapped response unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.pay.Pay

suspend fun PayVipActivityModel.requestAliVipPay(request: Pay): BaseInfo<String> {
    return api.aliVipPay(request)
}
