/*
 * Asks the host activity for the CAMERA permission and hands the outcome to
 * CameraPermissionCallback.
 */
package com.welvalor.qxb.fragment

import com.hjq.permissions.XXPermissions

class RequestCameraAction(private val fragment: WrongBookFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached when the action runs.
        XXPermissions.with(fragment.requireActivity())
            .permission("android.permission.CAMERA")
            .request(CameraPermissionCallback(fragment))
    }
}
