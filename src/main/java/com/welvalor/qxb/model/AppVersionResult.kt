/*
 * Compares the server's version code with the installed one and, when the server's is newer, saves
 * the update details and tells the listener whether the update is mandatory.
 */
package com.welvalor.qxb.model

import com.blankj.utilcode.util.AppUtils
import com.welvalor.qxb.mmkv.setAppUpdateContent
import com.welvalor.qxb.mmkv.setAppUpdateMandatory
import com.welvalor.qxb.mmkv.setAppUpdateUrl
import com.welvalor.qxb.mmkv.setAppUpdateVersionCode
import com.welvalor.qxb.mmkv.setAppUpdateVersionName
import com.welvalor.qxb.response.AppVersion

suspend fun AppVersion.appVersionResult(
    listener: (isMandatory: Boolean) -> Unit//是否强制更新
) {

    // A null newVersion counts as 0, so no update is flagged, and non-numeric text throws on
    // toLong.
    val versionCodeNew = newVersion?.toLong()?:0L
    if (versionCodeNew > AppUtils.getAppVersionCode()) {

        setAppUpdateVersionCode(versionCodeNew)
        setAppUpdateVersionName(oldVersion?:"")
        setAppUpdateUrl(download_Url?:"")
        setAppUpdateContent(content?:"")
        setAppUpdateMandatory(enForce == 1)

        listener(enForce == 1)
    }
}
