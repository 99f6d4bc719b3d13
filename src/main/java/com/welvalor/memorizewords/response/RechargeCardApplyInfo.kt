/*
 * Holds four nullable values: two integers, a phone string and a message.
 */
package com.welvalor.memorizewords.response

class RechargeCardApplyInfo(
    val day: Int?,
    val isUse: Int?,
    val phone: String?,
    val message: String?,
)
