package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Vip

suspend fun PayDialogModel.requestUserVip(): BaseInfo<Vip> {
    // Calls the PayApi isVip with argument 1; requestUserVipCore uses CoreApi's parameterless
    // isVip.
    return api.isVip(1)
}
