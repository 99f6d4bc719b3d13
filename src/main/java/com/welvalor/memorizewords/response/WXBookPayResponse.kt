package com.welvalor.memorizewords.response

import com.google.gson.annotations.SerializedName

/**
 * Package: com.welvalor.memorizewords.response
 * Description: 商品支付（微信）的回参
 */
data class WXBookPayResponse(
    @SerializedName("nonce_str")
    val nonceStr: String?,
    @SerializedName("package")
    val packageX: String?,
    val sign: String?,//签名
    val packageId: String?,
    @SerializedName("return_msg")
    val returnMsg: String?,
    @SerializedName("mch_id")
    val mchId: String?,//支付账号
    val userName: String?,
    val userId: String?,
    @SerializedName("prepay_id")
    val prepayId: String?,//预支付交易会话ID
    val appid: String?,//应用ID
    @SerializedName("trade_type")
    val tradeType: String?,
    @SerializedName("result_code")
    val resultCode: String?,//业务结果
    val partnerid: String?,
    @SerializedName("return_code")
    val returnCode: String?,
    val timestamp: String?
)
