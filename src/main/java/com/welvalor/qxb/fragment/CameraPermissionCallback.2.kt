/*
 * Handles the result of the camera permission request made for WrongBookFragment. When all
 * permissions are granted, it calls openQR on the host if that host is a MainActivity. When any
 * are denied, it shows a toast and opens the app's permission settings page.
 */
package com.welvalor.qxb.fragment

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.MainActivity

class CameraPermissionCallback(private val fragment: WrongBookFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant does nothing here; only allGranted leads on to openQR.
        if (allGranted) {
            val activity = fragment.requireActivity()
            // A host of any other activity type is ignored without notice.
            if (activity is MainActivity) {
                activity.openQR()
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtils.info("请先获取权限")
        // Sends the user to grant the permission by hand, which matters most when doNotAskAgain is
        // set.
        XXPermissions.startPermissionActivity(fragment.requireActivity())
    }
}
