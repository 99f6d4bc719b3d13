/*
 * Scales every package's display prices by 1/100, marks the first as selected and publishes the
 * whole list to type.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.pay.VipType
import kotlinx.coroutines.CoroutineScope

/**
 * 底层单元：VIP类型数据初始化
 * 处理数据并更新 [model.type]
 */
suspend fun PayDialogModel.handleVipType(scope: CoroutineScope, obj: VipType) {
    obj.forEachIndexed { index, it ->
        it.isSelect = index == 0
        it.showLineMoney = (it.lineMoney ?: 0f) / 100f
        it.showPackageMoney = (it.packageMoney ?: 0f) / 100f
        if (it.isSelect) {
            selectedType = it
        }
    }
    type.value = obj
}
