/*
 * Permission callback: a grant needs no action, while a denial shows a toast and opens the
 * permission settings page for the fragment's activity.
 */
package com.welvalor.memorizewords.fragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.utils.ToasterUtilsI

class PureBreak2PermissionCallback(val fragment: PureBreak2Fragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtilsI.info("请先获取权限")
        XXPermissions.startPermissionActivity(fragment.mActivity)
    }
}
