package com.welvalor.qxb.utils

import com.tencent.smtt.sdk.QbSdk

/** Tencent X5 WebView core (tbssdk). */
object QBSUtils {
    fun initX5() {
        QbSdk.initX5Environment(MyApplication.app, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            // false: the X5 core did not load and WebViews fall back to the system one
            override fun onViewInitFinished(isX5: Boolean) {}
        })
    }
}
