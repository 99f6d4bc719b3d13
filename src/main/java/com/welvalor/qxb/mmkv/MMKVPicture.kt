/*
 * Passes a picture path and picture content as one-time values: each getter returns the stored
 * string, or "" if absent, and at once overwrites it with "", so a second call returns "".
 */
package com.welvalor.qxb.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.tencent.mmkv.MMKV

const val SUPPLEMENT_PATH = "SUPPLEMENT_PATH" // 图片路径

private val mmkv: MMKV = MMKVUtils.getMMKV()

fun setSupplementPath(value: String) {
    mmkv.encode(SUPPLEMENT_PATH, value)
}
fun getSupplementPath(): String {
    return (mmkv.decodeString(SUPPLEMENT_PATH) ?: "").apply { setSupplementPath("") }
}

const val SUPPLEMENT_CONTENT = "SUPPLEMENT_CONTENT" // 图片内容
fun setSupplementContent(value: String) {
    mmkv.encode(SUPPLEMENT_CONTENT, value)
}
fun getSupplementContent(): String {
    return (mmkv.decodeString(SUPPLEMENT_CONTENT) ?: "").apply { setSupplementContent("") }
}
