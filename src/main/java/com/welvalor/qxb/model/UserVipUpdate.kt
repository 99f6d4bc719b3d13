/*
 * Stores a Vip's state and days, then publishes the day count as an Int on model.ctbVip.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.setUserCTBVip
import com.welvalor.qxb.mmkv.setUserCTBVipDay
import com.welvalor.qxb.response.Vip
import kotlinx.coroutines.CoroutineScope

class UserVipUpdate(private val model: MainActivityModel) {
    suspend operator fun invoke(scope: CoroutineScope, vip: Vip) {
        // Only the exact string "true" counts as VIP; null or any other text stores false.
        setUserCTBVip(vip.state == "true")
        setUserCTBVipDay(vip.days ?: "0")
        // Null days becomes 0. Non-numeric days throws here, after the string has already been
        // stored.
        model.ctbVip.value = (vip.days ?: "0").toInt()
    }
}
