/*
 * Stores app-update details and the learner's chosen material edition and education level as
 * key-value pairs, with one setter and getter per key. Every pair uses the single MMKV instance
 * below, except version info, which is saved as a JSON string through SPUtils. Reads of MMKV and
 * SPUtils are therefore separate, and a value written to one store is never seen by the other.
 * Getters fall back to false, 0L or "" when nothing is stored, but the two display getters can
 * return null.
 */
package com.welvalor.qxb.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.SPUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.response.AppVersion
import com.tencent.mmkv.MMKV

/**
 * These strings are the stored key names, so renaming one leaves data saved under the old name
 * unread.
 */
const val NEED_UPDATE = "NEED_UPDATE"
const val APP_VERSION_INFO = "APP_VERSION_INFO"
const val APP_VERSION_CODE = "APP_VERSION_CODE"
const val APP_UPDATE_VERSION_CODE = "APP_UPDATE_VERSION_CODE"
const val APP_UPDATE_VERSION_NAME = "APP_UPDATE_VERSION_NAME"
const val APP_UPDATE_URL = "APP_UPDATE_URL"
const val APP_UPDATE_CONTENT = "APP_UPDATE_CONTENT"
const val APP_UPDATE_MANDATORY = "APP_UPDATE_MANDATORY"
const val APP_LEARN_MATERIAL_DISPLAY = "APP_LEARN_MATERIAL_DISPLAY"
const val APP_EDUCATION_LEVEL_DISPLAY = "APP_EDUCATION_LEVEL_DISPLAY"
const val APP_UPDATE_APK = "APP_UPDATE_APK"

/**
 * Fetched once when this file's functions are first used, then shared by every MMKV getter and
 * setter here.
 */
private val mmkv: MMKV = MMKVUtils.getMMKV()

//是否需要更新
fun setNeedUpdate(needUpdate: Boolean) {
    mmkv.encode(NEED_UPDATE, needUpdate)
}
fun isNeedUpdate(): Boolean {
    // Gives false until setNeedUpdate has stored a value.
    return mmkv.decodeBool(NEED_UPDATE, false)
}

//更新的app版本信息
fun setAppVersionInfo(appVersion: AppVersion) {
    SPUtils.putString(APP_VERSION_INFO, GsonUtils.toJson(appVersion))
}
/**
 * Parses the JSON that setAppVersionInfo wrote under the same key into the qxb AppVersion type.
 */
fun getAppVersionInfo(): com.welvalor.qxb.response.AppVersion {
        return GsonUtils.fromJson(SPUtils.getString(APP_VERSION_INFO), com.welvalor.qxb.response.AppVersion::class.java)
}

//app版本号
fun setAppVersionCode(value: Long) {
    mmkv.encode(APP_VERSION_CODE, value)
}
/**
 * Gives 0L when no version code has been saved.
 */
fun getAppVersionCode() = mmkv.decodeLong(APP_VERSION_CODE, 0L)

//要更新的版本code
fun setAppUpdateVersionCode(value: Long) {
    mmkv.encode(APP_UPDATE_VERSION_CODE, value)
}
fun getAppUpdateVersionCode() = mmkv.decodeLong(APP_UPDATE_VERSION_CODE, 0L)

//要更新的版本名
fun setAppUpdateVersionName(value: String) {
    mmkv.encode(APP_UPDATE_VERSION_NAME, value)
}
/**
 * The Elvis fallback turns a missing name into "", so callers get a non-null String.
 */
fun getAppUpdateVersionName() = mmkv.decodeString(APP_UPDATE_VERSION_NAME) ?: ""

//更新的地址
fun setAppUpdateUrl(value: String) {
    mmkv.encode(APP_UPDATE_URL, value)
}
fun getAppUpdateUrl() = mmkv.decodeString(APP_UPDATE_URL) ?: ""

//更新的内容
fun setAppUpdateContent(value: String) {
    mmkv.encode(APP_UPDATE_CONTENT, value)
}
fun getAppUpdateContent() = mmkv.decodeString(APP_UPDATE_CONTENT) ?: ""

//是否强制更新
fun setAppUpdateMandatory(value: Boolean) {
    mmkv.encode(APP_UPDATE_MANDATORY, value)
}
fun getAppUpdateMandatory() = mmkv.decodeBool(APP_UPDATE_MANDATORY, false)

//选择学习资料版别
fun setLearnMaterialDisplay(value: String?) {
    mmkv.encode(APP_LEARN_MATERIAL_DISPLAY, value)
}
/**
 * Unlike the other string getters, this has no fallback and gives null when nothing is stored.
 */
fun getLearnMaterialDisplay() = mmkv.decodeString(APP_LEARN_MATERIAL_DISPLAY)

//选择学习资料教育层次
fun setEducationLevelDisplay(value: String?) {
    mmkv.encode(APP_EDUCATION_LEVEL_DISPLAY, value)
}
fun getEducationLevelDisplay() = mmkv.decodeString(APP_EDUCATION_LEVEL_DISPLAY)

//保存下载App的路径
fun setApkDownloadPath(value: String) {
    mmkv.encode(APP_UPDATE_APK, value)
}
fun getApkDownloadPath() = mmkv.decodeString(APP_UPDATE_APK) ?: ""
