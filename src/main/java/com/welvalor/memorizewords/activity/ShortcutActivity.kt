/*
 * Forwards a launcher shortcut's "id" extra ("camera" or "qr") to MainActivity and then finishes,
 * so this activity never stays on the back stack. Any other id, including a missing one, just
 * closes it without opening anything.
 */
package com.welvalor.memorizewords.activity

import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.model.BaseModel

class ShortcutActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getStringExtra("id")) {
            "camera" -> {
                if (!XXPermissions.isGranted(mActivity, "android.permission.CAMERA")) {
                    openHome("camera")
                } else {
                    openHome("camera")
                }

            }

            "qr" -> {
                if (!XXPermissions.isGranted(mActivity, "android.permission.CAMERA")) {
                    openHome("qr")
                } else {
                    openHome("qr")
                }
            }
        }
        finish()
    }

    /**
     * Passes the shortcut type on under the same "id" key it arrived with, so MainActivity reads
     * one key for both entry paths.
     */
    private fun openHome(type: String) {
        startActivity(
            Intent(Intent(mActivity, MainActivity::class.java))
                .putExtra("id", type)
        )
    }

    /**
     * No view model backs this pass-through screen, so none is handed to the base class.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }
}
