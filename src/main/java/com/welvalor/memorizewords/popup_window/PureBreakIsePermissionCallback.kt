/*
 * Handles the permission request result for the popup: a grant needs no action, while a denial
 * shows a toast asking for the permission and opens the permission settings screen.
 */
package com.welvalor.memorizewords.popup_window

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.utils.ToasterUtilsI

class PureBreakIsePermissionCallback(private val popUp: PureBreakIsePopUp) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) { }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtilsI.info("请先获取权限")
        // Requires the popup's context to be an Activity, or the cast throws.
        XXPermissions.startPermissionActivity(popUp.context as Activity)
    }
}
