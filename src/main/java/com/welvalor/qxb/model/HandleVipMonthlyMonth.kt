/*
 * Publishes to monthlyMonth the first package whose name equals the monthly literal, with display
 * prices filled; with no match, monthlyMonth keeps its value.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipType
import kotlinx.coroutines.CoroutineScope

/**
 * 底层单元：连续包月数据初始化
 * 处理数据并更新 [model.monthlyMonth]
 */
suspend fun PayDialogModel.handleVipMonthlyMonth(scope: CoroutineScope, obj: VipType) {
    obj.forEach { item ->
        if (item.packageName == "连续包月") {
            // Each price is divided by 100, null as 0: lineMoney 1800 shows 18.0.
            item.showLineMoney = (item.lineMoney ?: 0f) / 100f
            item.showPackageMoney = (item.packageMoney ?: 0f) / 100f
            item.showCyclePackageMoney = (item.cyclePackageMoney ?: 0f) / 100f
            monthlyMonth.value = item
            return
        }
    }
}
