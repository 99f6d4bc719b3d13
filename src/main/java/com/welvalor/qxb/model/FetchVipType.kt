/*
 * Requests VIP packages with packageType 0, sending whatever isHistoryMember holds at call time,
 * which handleHistoryMember sets.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipType

/**
 * 底层单元：VIP类型数据获取
 * 仅负责网络请求，返回原始数据
 */
suspend fun PayDialogModel.fetchVipType(): BaseInfo<VipType>? {
    return api.getVipType(packageType = 0, isHistoryMember = isHistoryMember)
}
