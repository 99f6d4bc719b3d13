/*
 * Runs one-time library setup in its constructor. The lazy companion instance means this happens
 * at most once per process, the first time instance is read. Every step depends on
 * MyApplication.app, so that must be assigned first.
 */
package com.welvalor.qxb.utils

import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.Utils
import com.welvalor.qxb.R
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import me.pqpo.smartcropperlib.SmartCropper

class InitHelper {

    init {
        MyApplication.app.also { app ->
            Utils.init(app)
            initBugly()
            QBSUtils.initX5()
            initByte()
            initGDT()
            initKS()
            SmartCropper.buildImageDetector(app)
            WeChatUtils.setAppId("YOUR_WECHAT_APP_ID")
        }
    }

    private fun initBugly() {
        // Upgrade handling is manual only: automatic init, upgrade checks, Wi-Fi downloads and APK
        // info are turned off, and notifications use the launcher icon.
        Beta.autoInit = false
        Beta.autoCheckAppUpgrade = false
        Beta.largeIconId = R.mipmap.ic_launcher
        Beta.smallIconId = R.mipmap.ic_launcher
        Beta.defaultBannerId = R.mipmap.ic_launcher
        Beta.enableNotification = true
        Beta.autoDownloadOnWifi = false
        Beta.canShowApkInfo = false
        Bugly.init(MyApplication.app, "YOUR_BUGLY_APP_ID", true)
    }

    private fun initByte() {
    }

    private fun initGDT() {
    }

    private fun initKS() {
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
         * InitHelper.
         */
        val instance by lazy {
            InitHelper()
        }
    }
}
