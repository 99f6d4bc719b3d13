/*
 * Nullable amount and vip values; a plain class, so without data-class equality.
 */
package com.welvalor.memorizewords.response

class GetInviteRewardInfo(
    val amount: Int?,
    val vip: Int?
)
