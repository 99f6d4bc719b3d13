/*
 * Asks the user to grant lasting read/write access to one fixed document tree, and leaves the
 * screen once that grant exists. The button and the picker result both run checkPermission. It
 * first scans the persisted grants, and otherwise opens the system folder picker at that tree. The
 * result callback persists whatever grant comes back and runs the same check again. So the screen
 * closes only when the returned tree equals the fixed one, and any other folder reopens the
 * picker.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.GuideActivityContainer

class GuideActivity : BaseActivity() {
    private val activityContainer by lazy { GuideActivityContainer(this) }
    /**
     * Compared as a string against each persisted grant, so a granted tree must match it exactly,
     * encoding included.
     */
    private val uri =
        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
    private lateinit var permissionResult: ActivityResultLauncher<Intent>

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContainer.back.setOnClickListener { onBackPressed() }
        // Registered in onCreate because the Activity Result API needs registration before the
        // activity starts; checkPermission relies on this lateinit being set.
        permissionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled picker gives no data or uri; then nothing is persisted and the
                // picker is not reopened.
                val data = it.data ?: return@registerForActivityResult
                val sur = data.data ?: return@registerForActivityResult
                // keep only the read/write grants of the returned flags
                contentResolver.takePersistableUriPermission(
                    sur, data.flags.and(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                )
                checkPermission()
            }
        activityContainer.button.setOnClickListener { checkPermission() }
    }

    override fun getStatusBarView() = activityContainer.statusBar

    override fun getContainer() = activityContainer

    private fun checkPermission() {
        try {
            for (permission in contentResolver.persistedUriPermissions) {
                if (uri.toString() == permission.uri.toString()) {
                    onBackPressed()
                    return
                }
            }
            // If no DocumentFile can be built, the method ends without showing anything.
            val file = DocumentFile.fromTreeUri(this, uri) ?: return
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            // Starts the picker at the fixed tree instead of a default location.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, file.uri)
            permissionResult.launch(intent)
        } catch (e: Exception) {
            ToasterUtils.warning("当前系统不支持导入功能，请升级系统")
        }
    }
}
