package com.welvalor.memorizewords.response

/**
 * 包月vip消费价格
 */
data class VipMonthly(
    val firstAmount: String?,
    val afterAmount: String?,
    var oldAmount: String?,
) {
}
