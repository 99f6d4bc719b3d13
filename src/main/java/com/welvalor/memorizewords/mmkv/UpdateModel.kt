/*
 * Stores update state in MMKV: the AppVersion is saved as Gson JSON and parsed anew on every read,
 * while the APK path is a raw string that reads back as empty when never set.
 */
package com.welvalor.memorizewords.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.response.AppVersion

const val APP_UPDATE_VERSION_INFO = "APP_UPDATE_VERSION_INFO"
const val APP_UPDATE_APK = "APP_UPDATE_APK"

private val mmkv = MMKVUtils.getMMKV()

/**
 * 当前版本信息
 */
var appUpdateVersionInfo: AppVersion?
    set(value) = MMKVUtils.putString(
        APP_UPDATE_VERSION_INFO, GsonUtils.toJson(value)
    )
    get() = GsonUtils.fromJson(
        MMKVUtils.getString(APP_UPDATE_VERSION_INFO), AppVersion::class.java
    )


/**
 * 当前下载的apk路径
 */
var apkDownloadPath: String
    set(value) { mmkv.encode(APP_UPDATE_APK, value) }
    get() = mmkv.decodeString(APP_UPDATE_APK) ?: ""
