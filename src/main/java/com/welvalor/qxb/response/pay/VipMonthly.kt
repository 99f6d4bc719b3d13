/*
 * Carries first and later payment amounts as strings; only oldAmount is mutable.
 */
package com.welvalor.qxb.response.pay

data class VipMonthly(
    /**
     * 首付金额
     */
    val firstAmount: String?,
    /**
     * 后续支付金额
     */
    val afterAmount: String?,
    /**
     * 原价金额，用于展示上划线金额
     */
    var oldAmount: String?
)
