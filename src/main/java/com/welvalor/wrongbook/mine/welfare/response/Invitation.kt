/*
 * Both fields are nullable, so callers must handle either being absent.
 */
package com.welvalor.wrongbook.mine.welfare.response

data class Invitation(
    val days: Int?,  //	被邀请者可领取的福利天数
    val code: String? //	邀请码
)
