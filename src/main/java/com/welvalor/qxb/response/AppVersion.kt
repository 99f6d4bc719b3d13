/*
 * Carries one app version record with old and new version strings, a download URL and a package
 * size; every property is nullable, and flags such as enForce stay raw Int values.
 */
package com.welvalor.qxb.response

data class AppVersion(
    val appType: Int?,
    val appUseSys: Int?,
    val authStatus: Int?,
    val channel: String?,
    val content: String?,
    val createTime: String?,
    val download_Url: String?,
    val enForce: Int?,
    val id: String?,
    val learnMaterial: String?,
    val modelType: String?,
    val newVersion: String?,
    val oldVersion: String?,
    val packageSize: String?,
    val phase: String?,
    val updateTime: String?
)
