package com.welvalor.wrongbook.core.request

import com.welvalor.wrongbook.core.global.App

/**
 * A sign-in: the carrier's one-tap token, a phone number with its SMS code, or a WeChat id to
 * bind to a phone number.
 */
data class Login(
    val token: String? = null,
    val channel: String = App.channel,
    val code: String? = null,
    val mobile: String? = null,
    val openId: String? = null
)
