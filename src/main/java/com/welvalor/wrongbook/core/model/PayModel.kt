/*
 * Stores the payment-method flag, true meaning WeChat Pay, in the default MMKV store; it reads
 * false when unset.
 */
package com.welvalor.wrongbook.core.model

import com.tencent.mmkv.MMKV

private val mmkv = MMKV.defaultMMKV()

/**
 * 支付方式
 *
 * @return true-微信支付
 */
const val PAY_WECHAT = "PAY_WECHAT"
/**
 * Renames the generated setter to putPayWechat so it does not clash on the JVM with setPayWechat
 * below.
 */
@set:JvmName("putPayWechat")
var payWechat
    get() = mmkv.decodeBool(PAY_WECHAT, false)
    set(value) = mmkv.encode(PAY_WECHAT, value)

fun setPayWechat(value: Boolean) {
    payWechat = value
}
