/*
 * Holds two one-shot values for a question supplement: each getter returns the stored string, or
 * "" if unset, and then overwrites it with "", so only the first read after a set sees the value.
 */
package com.welvalor.wrongbook.core.model

import com.tencent.mmkv.MMKV

private val mmkv = MMKV.defaultMMKV()

/**
 * 题目补充的上传地址（读取后清空）
 */
const val SUPPLEMENT_PATH = "SUPPLEMENT_PATH"
var supplementPath: String
    get() = (mmkv.decodeString(SUPPLEMENT_PATH) ?: "").apply {
        supplementPath = ""
    }
    set(value) = mmkv.encode(SUPPLEMENT_PATH, value)

/**
 * 题目补充内容（读取后清空）
 */
const val SUPPLEMENT_CONTENT = "SUPPLEMENT_CONTENT"
var supplementContent: String
    get() = (mmkv.decodeString(SUPPLEMENT_CONTENT) ?: "").apply {
        supplementContent = ""
    }
    set(value) = mmkv.encode(SUPPLEMENT_CONTENT, value)
