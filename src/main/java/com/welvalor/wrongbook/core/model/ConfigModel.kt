/*
 * Keeps the notification switch as a boolean in the default MMKV store, and it reads as true until
 * something is saved.
 */
package com.welvalor.wrongbook.core.model

import com.tencent.mmkv.MMKV

const val SETTING_NOTIFICATION = "SETTING_NOTIFICATION"

private val mmkv = MMKV.defaultMMKV()

fun setSettingNotification(value: Boolean) {
  mmkv.encode(SETTING_NOTIFICATION, value)
}

/**
 * 通知
 */
fun getSettingNotification() = mmkv.decodeBool(SETTING_NOTIFICATION, true)
