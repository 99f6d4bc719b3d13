package com.welvalor.wrongbook.pay.vip.response

/**
 * @param firstAmount 首月价格
 * @param afterAmount 续费价格
 * @param oldAmount 原价
 */
data class VipMonthly(
    val firstAmount: String?,
    val afterAmount: String?,
    var oldAmount: String?
)
