/*
 * Persists the label configuration and two Label objects as parcelables under separate keys in the
 * default MMKV store. Each getter returns null when its key has nothing saved.
 */
package com.welvalor.wrongbook.core.model

import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.bean.LabelConfig
import com.tencent.mmkv.MMKV

const val USER_LABEL_CONFIG = "USER_LABEL_CONFIG"

const val USER_LABEL_SOURCE = "USER_LABEL_SOURCE"

const val USER_LABEL_MORE = "USER_LABEL_MORE"

private val mmkv = MMKV.defaultMMKV()

/**
 * A getter decodes a new object from the stored bytes, so editing that object changes nothing
 * until it is passed back to a setter.
 */
fun setLabelConfig(value: LabelConfig) {
  mmkv.encode(USER_LABEL_CONFIG, value)
}

/**
 * 标签分类
 */
fun getLabelConfig(): LabelConfig? {
  return mmkv.decodeParcelable(USER_LABEL_CONFIG, LabelConfig::class.java)
}

fun setLabelSource(value: Label) {
  mmkv.encode(USER_LABEL_SOURCE, value)
}

/**
 * 来源地方
 */
fun getLabelSource(): Label? {
  return mmkv.decodeParcelable(USER_LABEL_SOURCE, Label::class.java)
}

fun setLabelMore(value: Label) {
  mmkv.encode(USER_LABEL_MORE, value)
}

/**
 * 更多标签
 */
fun getLabelMore(): Label? {
  return mmkv.decodeParcelable(USER_LABEL_MORE, Label::class.java)
}
