/*
 * Holds user setting values as nullable Int flags plus an id, each defaulting to null.
 */
package com.welvalor.memorizewords.request

/**
 * Callers can pass only the settings they change by name, and the rest stay null.
 */
data class SettingRequest(
    val answSoundEffect: Int? = null,
    val autoPhonation: Int? = null,
    val autoPlayNum: Int? = null,
    val id: String? = null,
    val learnModel: Int? = null,
    val reviewMode: Int? = null,
    val selectExplain: Int? = null,
    val selectWord: Int? = null,
    val skillfulWordReview: Int? = null,
    val wifiDownload: Int? = null,
    val wordSkilledTips: Int? = null
)
