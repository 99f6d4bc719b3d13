/*
 * Single-object response with two nullable integers.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

/**
 * A plain class, so it gets no generated equals, copy or toString.
 */
@Keep
class GetInviteRewardInfo(
    val amount: Int?,
    val vip: Int?
)
