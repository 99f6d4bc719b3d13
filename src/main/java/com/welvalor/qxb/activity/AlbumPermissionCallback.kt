/*
 * Reacts to a permission request for the album. album() runs only when every requested permission
 * was granted. On denial, a toast is shown and the permission settings screen is opened.
 */
package com.welvalor.qxb.activity

import android.app.Activity
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class AlbumPermissionCallback(private val activity: CameraActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant reaches here with allGranted false and does nothing.
        if (allGranted) {
            activity.album()
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        ToasterUtils.info("请先获取权限")
        XXPermissions.startPermissionActivity(activity.mActivity as Activity)
    }
}
