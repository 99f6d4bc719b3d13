/*
 * Exposes the history-VIP lookup on PayDialogModel as a suspend call through its api.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

/**
 * 底层单元：历史VIP状态获取
 * 仅负责网络请求，返回原始数据
 */
suspend fun PayDialogModel.fetchHistoryVip(): BaseInfo<Boolean>? {
    return api.isHistoryVip()
}
