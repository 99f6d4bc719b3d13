/*
 * Saves the camera flow's label choices as Parcelable Content values in MMKV, with one fixed key
 * per category: subject, source, mastery, knowledge, reason, topic type, custom and class. Each
 * setter overwrites its key and the matching getter reads it back, so a choice lasts until that
 * key is set again. A getter returns null until its key has first been written.
 */
package com.welvalor.qxb.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.bean.Content
import com.tencent.mmkv.MMKV

/**
 * Obtained once, when the file's top-level properties are set up, and then shared by every getter
 * and setter below.
 */
private val mmkv: MMKV = MMKVUtils.getMMKV()

/**
 * Keep these strings unchanged, because values saved under an old key string can no longer be read
 * back.
 */
private const val USER_LABEL_CAMERA_SUBJECT = "USER_LABEL_CAMERA_SUBJECT"
private const val USER_LABEL_CAMERA_SOURCE = "USER_LABEL_CAMERA_SOURCE"
private const val USER_LABEL_CAMERA_MASTERY = "USER_LABEL_CAMERA_MASTERY"
private const val USER_LABEL_CAMERA_KNOWLEDGE = "USER_LABEL_CAMERA_KNOWLEDGE"
private const val USER_LABEL_CAMERA_REASON = "USER_LABEL_CAMERA_REASON"
private const val USER_LABEL_CAMERA_TOPIC_TYPE = "USER_LABEL_CAMERA_TOPIC_TYPE"
private const val USER_LABEL_CAMERA_CUSTOM = "USER_LABEL_CAMERA_CUSTOM"
private const val USER_LABEL_CAMERA_CLASS = "USER_LABEL_CAMERA_CLASS"

fun setLabelCameraSubject(value: Content) {
    mmkv.encode(USER_LABEL_CAMERA_SUBJECT, value)
}

fun getLabelCameraSubject(): Content? {
    // Each read builds a new Content from the stored bytes, so changes to the returned object are
    // only saved when it is passed to the setter again.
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
 * Unlike the first three setters, this one and the four below accept a null Content.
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
