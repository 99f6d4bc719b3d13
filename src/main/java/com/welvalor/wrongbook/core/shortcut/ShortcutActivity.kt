/*
 * Entry point for launcher shortcut taps, working without a UI of its own. It reads the shortcut's
 * "id" extra and opens the main screen with that same id, so the main screen decides what to show.
 * It then finishes at once so it doesn't stay in the back stack.
 */
package com.welvalor.wrongbook.core.shortcut

import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.global.App

class ShortcutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, and any unknown value matches no branch, so the activity
        // only finishes.
        when (intent.getStringExtra("id")) {
            "camera" -> if (!XXPermissions.isHasPermission(
                    this,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.CAMERA
                )
            ) {
                openHome("camera")
            } else {
                openHome("camera")
            }
            "qr" -> if (!XXPermissions.isHasPermission(
                    this,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.CAMERA
                )
            ) {
                openHome("qr")
            } else {
                openHome("qr")
            }
        }
        // This runs after any startActivity call, so the forwarded screen is already launching
        // when this one closes.
        finish()
    }

    private fun openCamera() {
        startActivity(Intent(App.app, Class.forName("com.welvalor.wrongbook.camera.camera.CameraActivity")))
    }

    private fun openQR() {
        startActivity(Intent(App.app, Class.forName("com.google.zxing.client.android.CaptureActivity")))
    }

    /**
     * MainActivity is looked up by name at runtime, and the id travels under the same "id" key
     * that the shortcut intent used.
     */
    private fun openHome(id: String) {
        startActivity(
            Intent(App.app, Class.forName("com.welvalor.wrongbook.main.MainActivity"))
                .putExtra("id", id)
        )
    }

}
