/*
 * Carries one app version record in sixteen nullable fields; versions, package size and times stay
 * as strings, with no parsing here.
 */
package com.welvalor.memorizewords.response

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
