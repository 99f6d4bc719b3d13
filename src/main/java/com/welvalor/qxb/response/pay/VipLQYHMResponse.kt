/*
 * Nullable response fields: granted days, discount amount as text, and user ID.
 */
package com.welvalor.qxb.response.pay

data class VipLQYHMResponse (
    /**
     * 赠送天数
     */
    val days: Int?,
    /**
     * 优惠金额
     */
    val discountsAmount:String?,
    /**
     * 用户ID
     */
    val userId: String?
)
