package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

suspend fun PayDialogModel.requestAliPayMonthly(packageId: String, code: String): BaseInfo<String> {
    // Only this package takes the discount: the code is sent and the amount (x100) is added to hb
    val discounts =
        if (packageId == "1a11111111111111111111111111111111") vipLQYHM.value?.discountsAmount?.takeIf { it.isNotEmpty() }
            ?.let {
                code to Math.round(it.toDouble() * 100).toFloat()
            } ?: ("" to 0f)
        else "" to 0f
    // Example: discountsAmount "5.5" adds 550 to hb. A null or empty amount sends an empty code
    // and adds nothing.
    return api.aliVipPayMonthly(discounts.first, packageId, hb + discounts.second.toInt())
}
