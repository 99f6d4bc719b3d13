/*
 * Handles a permission request result for the study fragment. Granting does nothing, while any
 * denial shows a toast asking for the permission and opens the permission settings page through
 * XXPermissions.
 */
package com.welvalor.memorizewords.fragment

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.utils.ToasterUtilsI

class PermissionRequestCallback(
    private val fragment: PlanNewStudy2Fragment
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtilsI.info(
            "请先获取权限"
        )
        XXPermissions.startPermissionActivity(fragment.mActivity as Activity)
    }
}
