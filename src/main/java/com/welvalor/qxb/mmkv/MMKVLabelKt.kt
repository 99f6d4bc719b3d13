/*
 * Saves the label configuration and two Label values as Parcelables in MMKV, and stores strings
 * for web pages under keys that carry a prefix.
 */
package com.welvalor.qxb.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.bean.LabelConfig
import com.tencent.mmkv.MMKV

private val mmkv: MMKV = MMKVUtils.getMMKV()

private const val USER_LABEL_CONFIG = "USER_LABEL_CONFIG"
private const val USER_LABEL_SOURCE = "USER_LABEL_SOURCE"
private const val USER_LABEL_MORE = "USER_LABEL_MORE"

/**
 * 标签
 */
fun setLabelConfig(value: LabelConfig) {
    mmkv.encode(USER_LABEL_CONFIG, value)
}

fun getLabelConfig(): LabelConfig? {
    return mmkv.decodeParcelable(USER_LABEL_CONFIG, LabelConfig::class.java)
}

fun setLabelSource(value: Label) {
    mmkv.encode(USER_LABEL_SOURCE, value)
}

fun getLabelSource(): Label? {
    return mmkv.decodeParcelable(USER_LABEL_SOURCE, Label::class.java)
}

fun setLabelMore(value: Label) {
    mmkv.encode(USER_LABEL_MORE, value)
}

fun getLabelMore(): Label? {
    return mmkv.decodeParcelable(USER_LABEL_MORE, Label::class.java)
}

/**
 * 网页存取的键值, 键加前缀 web_
 */
private const val WEB_PREFIX = "web_"

fun setWebValue(key: String, value: String) {
    // For example, the key "token" is stored as "web_token", which keeps web entries apart from
    // the fixed keys above.
    mmkv.encode("${WEB_PREFIX}${key}", value)
}

fun getWebValue(key: String): String {
    // Returns an empty string for a key that was never set, so callers cannot tell a missing value
    // from a stored empty string.
    return mmkv.decodeString("${WEB_PREFIX}${key}") ?: ""
}
