package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserCTBVip
import com.welvalor.qxb.mmkv.setUserCTBVipDay
import com.welvalor.qxb.response.Vip

suspend fun PayDialogModel.applyUserVip(vip: Vip) {
    // Only the exact string "true" counts as VIP; a null days is stored as "0".
    setUserCTBVip(vip.state == "true")
    setUserCTBVipDay(vip.days ?: "0")
}
