/*
 * Handles the result of a permission request made for a fragment. A full grant opens the QR
 * scanner on MainActivity; a denial shows a hint and sends the user to the permission settings
 * screen.
 */
package com.welvalor.qxb.fragment

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.qxb.activity.MainActivity

class CameraPermissionCallback(private val fragment: Fragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant does nothing.
        if (allGranted) {
            (fragment.requireActivity() as? MainActivity)?.openQR()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtils.info("请先获取权限")
        XXPermissions.startPermissionActivity(fragment.requireActivity())
    }
}
