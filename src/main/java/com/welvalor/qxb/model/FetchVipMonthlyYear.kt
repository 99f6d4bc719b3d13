/*
 * Requests VIP packages with packageType 1 through the model's api and hands the wrapped response
 * back unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipType

/**
 * 底层单元：连续包年数据获取
 * 仅负责网络请求，返回原始数据
 */
suspend fun PayDialogModel.fetchVipMonthlyYear(): BaseInfo<VipType>? {
    return api.getVipType(packageType = 1)
}
