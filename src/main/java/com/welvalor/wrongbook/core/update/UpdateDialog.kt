/*
 * Shows an app update prompt filled from the shared appUpdate* values and drives download and
 * install from its buttons. Download, permission and install steps call one another with a check
 * flag. The first pass, with false, acts directly, and a failure retries once with true, which
 * asks for storage permission or install-source access first. A failed retry shows a retry label.
 * Starting a download makes the dialog non-cancellable through mandatory(), as appUpdateMandatory
 * does from the start.
 */
package com.welvalor.wrongbook.core.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.extension.install
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.appUpdateApk
import com.welvalor.wrongbook.core.model.appUpdateContent
import com.welvalor.wrongbook.core.model.appUpdateMandatory
import com.welvalor.wrongbook.core.model.appUpdateUrl
import com.welvalor.wrongbook.core.model.appUpdateVersionName
import com.evrorel.display.extension.dp

class UpdateDialog : Dialog(534.dp, 736.dp) {

    /**
     * Runs the download and reports progress and completion back through the two callbacks passed
     * to download().
     */
    private val model: Model by viewModels()

    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        return container
    }

    /**
     * Guard so mandatory() configures the dialog only once, however many download paths call it.
     */
    private var mandatory: Boolean = false
    /**
     * Assigned in onViewCreated, so it must be registered before checkInstallPermission can launch
     * it.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mandatory updates hide the cancel button so the dialog cannot be dismissed from the UI.
        if (appUpdateMandatory) {
            mandatory()
            container.cancel.visibility = View.GONE
        } else {
            container.cancel.visibility = View.VISIBLE
        }

        container.title.text = "$appUpdateVersionName 更新内容："
        container.content.setHtml(appUpdateContent)

        // A non-empty appUpdateApk means a file is already present, so install is offered at once.
        if (appUpdateApk.isNotEmpty()) {
            container.install.text = "立即安装"
            container.install.visibility = View.VISIBLE
        }

        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            checkStoragePermission()
        }
        container.install.setOnClickListener {
            // An empty path means no download has succeeded yet, so this restarts it with check
            // true, which ends in the retry label on failure rather than a permission request.
            if (appUpdateApk.isEmpty()) {
                download(true)
            } else {
                checkInstallPermission()
            }
        }

        // Runs on return from the unknown-sources settings screen and installs only if access is
        // now granted; otherwise the button is left as it was.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && this.activity?.packageManager?.canRequestPackageInstalls() == true
            ) {
                install(true)
            }
        }
    }

    private fun mandatory() {
        if (!mandatory) {
            mandatory = true
            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener { _, _, _ -> false }
            }
        }
    }

    private fun download(check: Boolean) {
        // INVISIBLE rather than GONE keeps the button's layout space while the progress bar shows.
        container.install.visibility = View.INVISIBLE
        container.progress.visibility = View.VISIBLE

        model.download(appUpdateUrl, {
            container.progress.setProgress(it)
        }, {
            // The completion callback reads appUpdateApk, so an empty value here is treated as a
            // failed download.
            if (appUpdateApk.isEmpty()) {
                if (check) {
                    container.install.apply {
                        text = "点击重新下载"
                        visibility = View.VISIBLE
                    }
                } else {
                    // Example: sure tap → download(false) fails → checkStoragePermission(true) →
                    // permission request → download(true).
                    checkStoragePermission(true)
                }
            } else {
                container.install.apply {
                    text = "立即安装"
                    visibility = View.VISIBLE
                }
            }
        })
    }

    private fun checkStoragePermission(check: Boolean = false) {
        // With check false the permission test is skipped and the download starts at once;
        // permission is requested only on a retry.
        if (!XXPermissions.isHasPermission(
                requireActivity(), Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE
            ) && check
        ) {
            XXPermissions
                .with(requireActivity())
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                        if (isAll) {
                            // Re-entering with all permissions held falls through to the else
                            // branch and downloads with check true.
                            checkStoragePermission(true)
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                        Toast.info("请先获取权限")
                        // Any denial leaves the download unstarted and opens the app's permission
                        // settings.
                        XXPermissions.gotoPermissionSettings(requireActivity())
                    }
                })

        } else {
            container.progress.visibility = View.VISIBLE
            mandatory()
            download(check)
        }
    }

    private fun checkInstallPermission(check: Boolean = false) {
        // With check false this goes straight to install(false) on every SDK; only a retry
        // consults install-source access, which exists from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && check) {
            activity?.let {
                if (it.packageManager.canRequestPackageInstalls()) {
                    install(true)
                } else {
                    launcher.launch(
                        Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:${it.packageName}")
                        )
                    )
                }
            }
        } else {
            install(check)
        }
    }

    private fun install(check: Boolean) {
        // A false result from install is treated as failure and routed by the check flag.
        if (!App.app.install(appUpdateApk)) {
            if (check) {
                container.install.text = "点击重新下载"
                // Clearing the path makes the next install tap download again instead of reusing
                // this file.
                appUpdateApk = ""
            } else {
                // The first failure checks install-source access and then calls install(true), so
                // a second failure ends in the retry label.
                checkInstallPermission(true)
            }
        }
    }
}
