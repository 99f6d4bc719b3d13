/*
 * Holds a payment response parsed by Gson, where @SerializedName maps snake_case JSON keys such as
 * prepay_id onto camelCase properties. Every field is nullable, so a key missing from the JSON
 * leaves that property null.
 */
package com.welvalor.qxb.response.pay

import com.google.gson.annotations.SerializedName

data class WXPay(
    @SerializedName("nonce_str")
    val nonceStr: String?,
    @SerializedName("package")
    val packageX: String?,
    val sign: String?,
    val packageId: String?,
    @SerializedName("return_msg")
    val returnMsg: String?,
    @SerializedName("mch_id")
    val mchId: String?,
    val userName: String?,
    val userId: String?,
    @SerializedName("prepay_id")
    val prepayId: String?,
    val appid: String?,
    @SerializedName("trade_type")
    val tradeType: String?,
    @SerializedName("result_code")
    val resultCode: String?,
    val partnerid: String?,
    @SerializedName("return_code")
    val returnCode: String?,
    val timestamp: String?
)
