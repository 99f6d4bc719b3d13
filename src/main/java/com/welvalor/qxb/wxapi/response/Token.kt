/*
 * Holds a token response parsed by Gson, mapping snake_case JSON keys to camelCase properties;
 * every field may be null.
 */
package com.welvalor.qxb.wxapi.response

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Int?,
    @SerializedName("refresh_token") val refreshToken: String?,
    val openid: String?,
    val scope: String?,
    val unionid: String?
)
