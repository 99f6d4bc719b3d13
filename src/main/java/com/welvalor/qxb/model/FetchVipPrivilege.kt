/*
 * Suspends on the model's api for the VIP privilege list and returns the wrapped response as it
 * arrives.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.pay.VipPrivilege

/**
 * 底层单元：特权数据获取
 * 仅负责网络请求，返回原始数据
 */
suspend fun PayDialogModel.fetchVipPrivilege(): BaseInfo<VipPrivilege>? {
    return api.getVipPrivilege()
}
