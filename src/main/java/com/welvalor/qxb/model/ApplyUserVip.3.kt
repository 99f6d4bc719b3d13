package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserVip
import com.welvalor.qxb.mmkv.setUserVipDay
import com.welvalor.qxb.response.Vip

fun PayVipActivityModel.applyUserVip(vip: Vip) {
    setUserVip(vip.state == "true")
    setUserVipDay(vip.days ?: "0")
    // A missing count becomes 0; a non-numeric string makes toInt() throw.
    count = (vip.currentNum ?: "0").toInt()
    sum = (vip.totalNum ?: "0").toInt()
}
