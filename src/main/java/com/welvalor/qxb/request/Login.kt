/*
 * Login request body; channel defaults to MyApplication.channel, every other field to null.
 */
package com.welvalor.qxb.request

import com.google.gson.annotations.SerializedName
import com.welvalor.qxb.utils.MyApplication

/**
 * Gson reads and writes visitor under the JSON key visitorCode.
 */
data class Login(
    val channel: String = MyApplication.channel,
    val code: String? = null,
    val mobile: String? = null,
    val token: String? = null,
    val openId: String? = null,
    @SerializedName(value = "visitorCode")
    val visitor: String? = null,
)
