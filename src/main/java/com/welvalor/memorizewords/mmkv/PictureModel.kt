/*
 * Holds a supplement path and a content string as one-shot values. Each getter returns the stored
 * string, or "" if none exists, and immediately overwrites it with "", so a second read returns ""
 * until the setter is called again.
 */
package com.welvalor.memorizewords.mmkv

import com.actor.myandroidframework.utils.MMKVUtils

private val mmkv = MMKVUtils.getMMKV()

const val SUPPLEMENT_PATH = "SUPPLEMENT_PATH"
fun setSupplementPath(path: String) {
    mmkv.encode(SUPPLEMENT_PATH, path)
}
fun getSupplementPath():String{
    val path = mmkv.decodeString(SUPPLEMENT_PATH)?:""
    setSupplementPath("")
    return path
}

const val SUPPLEMENT_CONTENT = "SUPPLEMENT_CONTENT"
fun setSupplementContent(path: String) {
    mmkv.encode(SUPPLEMENT_CONTENT, path)
}
fun getSupplementContent():String{
    val path = mmkv.decodeString(SUPPLEMENT_CONTENT)?:""
    setSupplementContent("")
    return path
}
