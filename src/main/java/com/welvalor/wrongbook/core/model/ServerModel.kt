/*
 * Keeps the server base URL and its API form in the default MMKV store; setting serverUrl writes
 * both, the API form being the base plus "/", and each getter falls back to a built-in default
 * when its key is absent.
 */
package com.welvalor.wrongbook.core.model

import com.tencent.mmkv.MMKV

private val mmkv = MMKV.defaultMMKV()

/**
 * 依赖服务URL。
 *
 */
const val SERVER_URL = "SERVER_URL"
const val SERVER_API_URL = "SERVER_API_URL"
var serverUrl
    get() = mmkv.decodeString(SERVER_URL) ?: "http://203.0.113.10:8014"
    set(url) = mmkv.run {
        encode(SERVER_URL, url)
        encode(SERVER_API_URL, "$url/")
    }

val serverApiUrl
    get() = mmkv.decodeString(SERVER_API_URL) ?: "http://203.0.113.10:8014/"
