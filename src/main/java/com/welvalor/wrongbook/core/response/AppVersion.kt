/*
 * Version info whose JSON keys differ from the Kotlin property names, mapped by Gson through
 * SerializedName.
 */
package com.welvalor.wrongbook.core.response

import com.google.gson.annotations.SerializedName

data class AppVersion(
        @SerializedName("oldVersion")
        val versionName: String?,
        @SerializedName("newVersion")
        val versionCode: String?,
        @SerializedName("content")
        val versionContent: String?,
        @SerializedName("download_Url")
        val url: String?,
        @SerializedName("enForce")
        val mandatory: Int?,
        @SerializedName("authStatus")
        val check: Int?,
        val channel: String?
)
