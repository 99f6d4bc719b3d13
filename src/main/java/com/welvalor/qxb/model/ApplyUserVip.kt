package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserVip
import com.welvalor.qxb.mmkv.setUserVipDay
import com.welvalor.qxb.response.Vip

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.applyUserVip(model: MainActivityModel, vip: Vip) {
    // Only the exact string "true" counts; null or "True" give false.
    setUserVip(vip.state == "true")
    setUserVipDay(vip.days ?: "0")
    model.qxbVip.value = true
}
