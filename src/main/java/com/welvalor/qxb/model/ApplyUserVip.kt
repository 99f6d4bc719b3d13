/*
 * Saves a Vip response's state and days through the stored-setting setters. The MainActivityModel
 * version also sets qxbVip, the PayVipActivityModel version also fills count and sum, and the
 * PayDialogModel version writes the CTB setters instead.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserVip
import com.welvalor.qxb.mmkv.setUserVipDay
import com.welvalor.qxb.response.Vip

import kotlinx.coroutines.CoroutineScope
import com.welvalor.qxb.mmkv.setUserCTBVip
import com.welvalor.qxb.mmkv.setUserCTBVipDay

suspend fun CoroutineScope.applyUserVip(model: MainActivityModel, vip: Vip) {
    // Only the exact string "true" counts as VIP, and null days are stored as "0".
    setUserVip(vip.state == "true")
    setUserVipDay(vip.days ?: "0")
    model.qxbVip.value = true
}

fun PayVipActivityModel.applyUserVip(vip: Vip) {
    setUserVip(vip.state == "true")
    setUserVipDay(vip.days ?: "0")
    // A null value becomes 0, but non-numeric text makes toInt throw NumberFormatException.
    count = (vip.currentNum ?: "0").toInt()
    sum = (vip.totalNum ?: "0").toInt()
}

suspend fun PayDialogModel.applyUserVip(vip: Vip) {
    setUserCTBVip(vip.state == "true")
    setUserCTBVipDay(vip.days ?: "0")
}
