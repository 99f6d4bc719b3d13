/*
 * Holds a user profile whose property names match the JSON keys as they are; every field is
 * nullable.
 */
package com.welvalor.memorizewords.wxapi.response

data class UserInfo(
    val openid: String?,
    val nickname: String?,
    val sex: Int?,
    val province: String?,
    val city: String?,
    val country: String?,
    val headimgurl: String?,
    val privilege: List<String>?,
    val unionid: String?
)
