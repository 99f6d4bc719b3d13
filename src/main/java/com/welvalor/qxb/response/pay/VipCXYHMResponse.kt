/*
 * Holds one nullable code string from a response; the type is deprecated.
 */
package com.welvalor.qxb.response.pay

@Deprecated("")
data class VipCXYHMResponse (
    /**
     * 优惠码
     */
    val code: String?
)
