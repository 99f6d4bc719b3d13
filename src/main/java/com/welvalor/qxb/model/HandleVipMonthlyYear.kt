/*
 * Finds the first package named with the yearly literal, fills its display prices and sets
 * monthlyYear; later matches are ignored and no match changes nothing.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipType
import kotlinx.coroutines.CoroutineScope

/**
 * 底层单元：连续包年数据初始化
 * 处理数据并更新 [model.monthlyYear]
 */
suspend fun PayDialogModel.handleVipMonthlyYear(scope: CoroutineScope, obj: VipType) {
    obj.forEach { item ->
        if (item.packageName == "连续包年") {
            // Prices divide by 100 with null treated as 0, so packageMoney 29900 shows 299.0.
            item.showLineMoney = (item.lineMoney ?: 0f) / 100f
            item.showPackageMoney = (item.packageMoney ?: 0f) / 100f
            item.showCyclePackageMoney = (item.cyclePackageMoney ?: 0f) / 100f
            monthlyYear.value = item
            return
        }
    }
}
