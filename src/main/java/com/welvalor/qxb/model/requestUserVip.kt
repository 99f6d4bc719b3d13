/*
 * Both models query VIP status through api.isVip, each passing the argument 1.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip

suspend fun PayDialogModel.requestUserVip(): BaseInfo<Vip> {
    return api.isVip(1)
}

suspend fun PayVipActivityModel.requestUserVip(): BaseInfo<Vip> {
    return api.isVip(1)
}
