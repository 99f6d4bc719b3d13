/*
 * Persists the labels chosen in the photo Q&A flow, one Content value per label, in a single MMKV
 * store. Each setter encodes its Content as a Parcelable under a fixed key, and the matching
 * getter decodes it back under the same key. The store is shared by all the functions, and a
 * getter returns null until its setter has run.
 */
package com.welvalor.memorizewords.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.memorizewords.bean.Content
import com.tencent.mmkv.MMKV

/**
 * 首次拍照
 */
const val USER_LABEL_CAMERA_SUBJECT = "USER_LABEL_CAMERA_SUBJECT"

/**
 * 知识来源
 */
const val USER_LABEL_CAMERA_SOURCE = "USER_LABEL_CAMERA_SOURCE"

/**
 * 掌握情况
 */
const val USER_LABEL_CAMERA_MASTERY = "USER_LABEL_CAMERA_MASTERY"

/**
 * 知识属性
 */
const val USER_LABEL_CAMERA_KNOWLEDGE = "USER_LABEL_CAMERA_KNOWLEDGE"

/**
 * 错误原因
 */
const val USER_LABEL_CAMERA_REASON = "USER_LABEL_CAMERA_REASON"

/**
 * 试题类型
 */
const val USER_LABEL_CAMERA_TOPIC_TYPE = "USER_LABEL_CAMERA_TOPIC_TYPE"

/**
 * Like the other keys, this string equals its constant name, so changing it would strand values
 * already saved under the old string.
 */
const val USER_LABEL_CAMERA_CUSTOM = "USER_LABEL_CAMERA_CUSTOM"

const val USER_LABEL_CAMERA_CLASS = "USER_LABEL_CAMERA_CLASS"


/**
 * Fetched once, when this file's class is first loaded, and then shared by every getter and setter
 * below.
 */
private val mmkv: MMKV = MMKVUtils.getMMKV()

/**
 * 拍照答疑-首次拍照
 */
fun setLabelCameraSubject(value: Content) {
    mmkv.encode(USER_LABEL_CAMERA_SUBJECT, value)
}

fun getLabelCameraSubject(): Content? {
    // Returns null when nothing has been saved under this key yet; Content::class.java tells MMKV
    // which Parcelable type to rebuild.
    return mmkv.decodeParcelable(USER_LABEL_CAMERA_SUBJECT, Content::class.java)
}

/**
 * 拍照答疑-知识来源
 */
fun setLabelCameraSource(value: Content) {
    mmkv.encode(USER_LABEL_CAMERA_SOURCE, value)
}

fun getLabelCameraSource(): Content? {
    return mmkv.decodeParcelable(USER_LABEL_CAMERA_SOURCE, Content::class.java)
}

/**
 * 拍照答疑-掌握情况
 */
fun setLabelCameraMastery(value: Content) {
    mmkv.encode(USER_LABEL_CAMERA_MASTERY, value)
}

fun getLabelCameraMastery(): Content? {
    return mmkv.decodeParcelable(USER_LABEL_CAMERA_MASTERY, Content::class.java)
}

/**
 * 拍照答疑-知识属性
 */
fun setLabelCameraKnowledge(value: Content?) {
    // Unlike the first three setters, this one accepts null and passes it straight to encode.
    mmkv.encode(USER_LABEL_CAMERA_KNOWLEDGE, value)
}

fun getLabelCameraKnowledge(): Content? {
    return mmkv.decodeParcelable(USER_LABEL_CAMERA_KNOWLEDGE, Content::class.java)
}

/**
 * 拍照答疑-错误原因
 */
fun setLabelCameraReason(value: Content?) {
    mmkv.encode(USER_LABEL_CAMERA_REASON, value)
}

fun getLabelCameraReason(): Content? {
    return mmkv.decodeParcelable(USER_LABEL_CAMERA_REASON, Content::class.java)
}

/**
 * 拍照答疑-试题类型
 */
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

/**
 * 拍照答疑-考试班级
 */
fun setLabelCameraClass(value: Content?) {
    mmkv.encode(USER_LABEL_CAMERA_CLASS, value)
}

fun getLabelCameraClass(): Content? {
    return mmkv.decodeParcelable(USER_LABEL_CAMERA_CLASS, Content::class.java)
}
