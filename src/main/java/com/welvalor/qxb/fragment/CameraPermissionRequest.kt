/*
 * Callable action that asks for the camera permission from the fragment's activity and passes the
 * answer to CameraPermissionCallback.
 */
package com.welvalor.qxb.fragment

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class CameraPermissionRequest(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        XXPermissions.with(fragment.requireActivity())
            .permission(Permission.CAMERA)
            .request(CameraPermissionCallback(fragment))
    }
}
