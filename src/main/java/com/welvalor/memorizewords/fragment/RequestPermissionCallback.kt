/*
 * Handles the permission result for the speech fragment. On any denial, whether or not
 * doNotAskAgain is set, it shows a toast asking for the permission and opens the XXPermissions
 * settings page for fragment.mActivity; a grant, full or partial, does nothing.
 */
package com.welvalor.memorizewords.fragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * 请求权限回调
 */
class RequestPermissionCallback(private val fragment: SpeechIsePureFragment) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtilsI.info("请先获取权限")
        XXPermissions.startPermissionActivity(fragment.mActivity)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {}
}
