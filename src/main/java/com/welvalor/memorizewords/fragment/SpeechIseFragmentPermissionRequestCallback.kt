/*
 * Permission callback in which a grant needs no action. Any denial shows a toast and opens the
 * permission settings page for the owner's activity, whether or not the user chose not to be asked
 * again.
 */
package com.welvalor.memorizewords.fragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.utils.ToasterUtilsI

class SpeechIseFragmentPermissionRequestCallback(
    private val owner: SpeechIseFragment
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        super<OnPermissionCallback>.onDenied(permissions, doNotAskAgain)

        ToasterUtilsI.info("请先获取权限")
        XXPermissions.startPermissionActivity(owner.mActivity)
    }
}
