/*
 * Keeps the app-update state in top-level properties. Each property reads or writes one key of the
 * default MMKV instance on every access, so values last across restarts and nothing is held in
 * memory. A key never written reads as 0, false or an empty string.
 */
package com.welvalor.wrongbook.core.model

import com.tencent.mmkv.MMKV

/**
 * The default instance is fetched once, when this file is first used, so MMKV must be initialised
 * before any of these properties is touched.
 */
private val mmkv = MMKV.defaultMMKV()

/**
 * 上次启动时的版本号（版本升级后退出登录一次）
 */
const val APP_VERSION_CODE = "APP_VERSION_CODE"
/**
 * A launch whose stored code differs from the running one can be detected by comparing against
 * this value, which is 0 when never written.
 */
var appVersionCode: Long
    get() = mmkv.decodeLong(APP_VERSION_CODE, 0L)
    set(value) = mmkv.encode(APP_VERSION_CODE, value)

/**
 * 要更新的版本号，0 为没有待更新的版本
 */
const val APP_UPDATE_VERSION_CODE = "APP_UPDATE_VERSION_CODE"
var appUpdateVersionCode: Long
    get() = mmkv.decodeLong(APP_UPDATE_VERSION_CODE, 0L)
    set(value) = mmkv.encode(APP_UPDATE_VERSION_CODE, value)

/**
 * 要更新的版本名
 */
const val APP_UPDATE_VERSION_NAME = "APP_UPDATE_VERSION_NAME"
var appUpdateVersionName: String
    get() = mmkv.decodeString(APP_UPDATE_VERSION_NAME) ?: ""
    set(value) = mmkv.encode(APP_UPDATE_VERSION_NAME, value)

/**
 * 安装包的下载地址
 */
const val APP_UPDATE_URL = "APP_UPDATE_URL"
var appUpdateUrl: String
    get() = mmkv.decodeString(APP_UPDATE_URL) ?: ""
    set(value) = mmkv.encode(APP_UPDATE_URL, value)

/**
 * 更新的内容
 */
const val APP_UPDATE_CONTENT = "APP_UPDATE_CONTENT"
var appUpdateContent: String
    get() = mmkv.decodeString(APP_UPDATE_CONTENT) ?: ""
    set(value) = mmkv.encode(APP_UPDATE_CONTENT, value)

/**
 * 是否强制更新
 */
const val APP_UPDATE_MANDATORY = "APP_UPDATE_MANDATORY"
var appUpdateMandatory: Boolean
    get() = mmkv.decodeBool(APP_UPDATE_MANDATORY, false)
    set(value) = mmkv.encode(APP_UPDATE_MANDATORY, value)

/**
 * 已下载的安装包路径，空为未下载
 */
const val APP_UPDATE_APK = "APP_UPDATE_APK"
var appUpdateApk: String
    get() = mmkv.decodeString(APP_UPDATE_APK) ?: ""
    set(value) = mmkv.encode(APP_UPDATE_APK, value)
