/*
 * Finds the first item named "连续包月", converts its three price fields from hundredths to whole
 * units, and publishes that item as model.monthlyMonth.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipType

class MonthlyMonthPriceUpdater(private val model: PayVipActivityModel) {
    fun update(vipType: VipType) {
        for (item in vipType) {
            if (item.packageName == "连续包月") {
                // A null amount counts as 0, so lineMoney 1500 becomes 15.0.
                item.showLineMoney = (item.lineMoney ?: 0f) / 100f
                item.showPackageMoney = (item.packageMoney ?: 0f) / 100f
                item.showCyclePackageMoney = (item.cyclePackageMoney ?: 0f) / 100f
                model.monthlyMonth.value = item
                // Later matches are ignored, and with no match monthlyMonth keeps its old value.
                return
            }
        }
    }
}
