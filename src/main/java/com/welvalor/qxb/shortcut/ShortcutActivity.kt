/*
 * Acts as a pass-through entry point launched with an "id" extra. For "camera" or "qr" it starts
 * MainActivity carrying the same id, and in every case it then finishes itself. It checks storage
 * and camera permissions, but both results of that check call openHome with the id.
 */
package com.welvalor.qxb.shortcut

import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.qxb.activity.CameraActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.utils.MyApplication

class ShortcutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or any other id value, starts nothing, and the activity still finishes.
        intent.getStringExtra("id")?.let { id ->
            when (id) {
                "camera" -> {
                    if (!XXPermissions.isGranted(
                            mActivity,
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.CAMERA
                        )
                    ) {
                        openHome(id)
                    } else {
                        openHome(id)
                    }
                }

                "qr" -> {
                    if (!XXPermissions.isGranted(
                            mActivity,
                            Permission.READ_EXTERNAL_STORAGE,
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.CAMERA
                        )
                    ) {
                        openHome(id)
                    } else {
                        openHome(id)
                    }
                }
            }
        }
        // finish runs on every path, so this activity never stays on the back stack.
        finish()
    }

    private fun openCamera() {
        CameraActivity.start(mActivity)
    }

    private fun openQR() {

    }

    private fun openHome(id: String) {
        // The application context only supplies the Intent's package. The launch is made from this
        // activity, so no new-task flag is required.
        startActivity(Intent(MyApplication.app, MainActivity::class.java).putExtra("id", id))
    }
}
