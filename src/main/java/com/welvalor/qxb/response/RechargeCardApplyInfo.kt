/*
 * Carries nullable day, isUse and message values for a card application.
 */
package com.welvalor.qxb.response

class RechargeCardApplyInfo(
    val day: Int?,
    val isUse: Int?,
    val message: String?
)
