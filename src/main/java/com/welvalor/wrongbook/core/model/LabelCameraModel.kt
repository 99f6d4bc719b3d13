/*
 * Saves and restores eight label choices, each as a Content parcelable under its own key in the
 * default MMKV store. Each setter overwrites the value stored under its key, and each getter
 * decodes a fresh Content from the stored bytes.
 */
package com.welvalor.wrongbook.core.model

import com.welvalor.wrongbook.core.bean.Content
import com.tencent.mmkv.MMKV

const val USER_LABEL_CAMERA_SUBJECT = "USER_LABEL_CAMERA_SUBJECT"

const val USER_LABEL_CAMERA_SOURCE = "USER_LABEL_CAMERA_SOURCE"

const val USER_LABEL_CAMERA_MASTERY = "USER_LABEL_CAMERA_MASTERY"

const val USER_LABEL_CAMERA_KNOWLEDGE = "USER_LABEL_CAMERA_KNOWLEDGE"

const val USER_LABEL_CAMERA_REASON = "USER_LABEL_CAMERA_REASON"

const val USER_LABEL_CAMERA_TOPIC_TYPE = "USER_LABEL_CAMERA_TOPIC_TYPE"

const val USER_LABEL_CAMERA_CUSTOM = "USER_LABEL_CAMERA_CUSTOM"

const val USER_LABEL_CAMERA_CLASS = "USER_LABEL_CAMERA_CLASS"

/**
 * ConfigModel and LabelModel also open defaultMMKV(), so all three files write to one store and
 * their key strings must stay distinct.
 */
private val mmkv = MMKV.defaultMMKV()

fun setLabelCameraSubject(value: Content) {
  mmkv.encode(USER_LABEL_CAMERA_SUBJECT, value)
}

/**
 * MMKV returns null here when nothing has been saved under the key, so callers must handle a
 * missing subject.
 */
fun getLabelCameraSubject(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_SUBJECT, Content::class.java)
}

fun setLabelCameraSource(value: Content) {
  mmkv.encode(USER_LABEL_CAMERA_SOURCE, value)
}

fun getLabelCameraSource(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_SOURCE, Content::class.java)
}

fun setLabelCameraMastery(value: Content) {
  mmkv.encode(USER_LABEL_CAMERA_MASTERY, value)
}

fun getLabelCameraMastery(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_MASTERY, Content::class.java)
}

/**
 * From here on, the setters accept a nullable Content, while subject, source and mastery above
 * require a value at compile time.
 */
fun setLabelCameraKnowledge(value: Content?) {
  mmkv.encode(USER_LABEL_CAMERA_KNOWLEDGE, value)
}

fun getLabelCameraKnowledge(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_KNOWLEDGE, Content::class.java)
}

fun setLabelCameraReason(value: Content?) {
  mmkv.encode(USER_LABEL_CAMERA_REASON, value)
}

fun getLabelCameraReason(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_REASON, Content::class.java)
}

fun setLabelCameraTopicType(value: Content?) {
  mmkv.encode(USER_LABEL_CAMERA_TOPIC_TYPE, value)
}

fun getLabelCameraTopicType(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_TOPIC_TYPE, Content::class.java)
}

fun setLabelCameraCustom(value: Content?) {
  mmkv.encode(USER_LABEL_CAMERA_CUSTOM, value)
}

fun getLabelCameraCustom(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_CUSTOM, Content::class.java)
}

fun setLabelCameraClass(value: Content?) {
  mmkv.encode(USER_LABEL_CAMERA_CLASS, value)
}

fun getLabelCameraClass(): Content? {
  return mmkv.decodeParcelable(USER_LABEL_CAMERA_CLASS, Content::class.java)
}
