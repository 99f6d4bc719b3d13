/*
 * Shows an app update prompt built from stored version info, downloads the new package through a
 * view model while a progress bar fills, then installs it once install permission is held.
 * onViewCreated reads the info, applies forced mode and wires the buttons. Confirm leads to
 * download, whose completion callback picks a retry or install label. The install button either
 * downloads again or goes through checkInstallPermission to install. apkDownloadPath is read again
 * at each check, so its latest value always decides between downloading and installing.
 */
package com.welvalor.memorizewords.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.databinding.DialogUpdateBinding
import com.welvalor.memorizewords.extension.html
import com.welvalor.memorizewords.mmkv.apkDownloadPath
import com.welvalor.memorizewords.mmkv.appUpdateVersionInfo
import com.welvalor.memorizewords.model.UpdateDialogModel
import com.welvalor.memorizewords.response.AppVersion
import com.welvalor.memorizewords.utils.ToasterUtilsI

class UpdateDialog : MyBaseDialogFragment(-1, -2) {

    /**
     * Loaded once on first access; when null, the update is treated as optional and the content
     * and download URL fall back to empty strings.
     */
    private val info by lazy { appUpdateVersionInfo }
    private lateinit var viewBinding: DialogUpdateBinding
    private val model: UpdateDialogModel by viewModels()
    /**
     * Set once by setUnCancelAble and never cleared, so the dialog lock is applied at most once.
     */
    private var mandatory = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogUpdateBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only enForce equal to 1 hides every way to close the dialog.
        if (info?.enForce == 1) {
            setUnCancelAble()
            viewBinding.ivClose.visibility = View.GONE
            viewBinding.stvCancel.visibility = View.GONE
            // Widen the confirm button once the cancel button is hidden
            val params = viewBinding.stvSure.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = 0.59178746f
        } else {
            viewBinding.stvCancel.visibility = View.VISIBLE
        }
        viewBinding.tvTitle.text = "${info?.oldVersion} 更新内容："
        viewBinding.tvContent.html = info?.content ?: ""
        // A package path that is already stored lets the user install straight away without
        // downloading.
        if (apkDownloadPath.isNotEmpty()) {
            viewBinding.stvInstall.text = "立即安装"
            viewBinding.stvInstall.visibility = View.VISIBLE
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.stvSure.setOnClickListener {
            // Locks the dialog even for optional updates, so it cannot be dismissed mid-download.
            setUnCancelAble()
            download()
        }
        viewBinding.stvInstall.setOnClickListener {
            if (apkDownloadPath.isEmpty()) {
                download()
            } else {
                checkInstallPermission()
            }
        }
    }

    private fun setUnCancelAble() {
        if (!mandatory) {
            mandatory = true
            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // Returning false leaves key events unconsumed; back-press cancelling is already
                // blocked by setCancelable(false).
                setOnKeyListener { _: DialogInterface?, _: Int, _: KeyEvent? -> false }
            }
        }
    }

    private fun download() {
        viewBinding.progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the buttons' layout space, so the layout does not shift
        // while the bar shows.
        viewBinding.stvCancel.visibility = View.INVISIBLE
        viewBinding.stvSure.visibility = View.INVISIBLE
        viewBinding.stvInstall.visibility = View.INVISIBLE
        model.download(
            info?.download_Url ?: "",
            { viewBinding.progressBar.progress = it }
        ) {
            viewBinding.progressBar.visibility = View.INVISIBLE
            viewBinding.stvInstall.visibility = View.VISIBLE
            // An empty path after the download finishes is treated as failure, so the same button
            // offers a retry.
            if (apkDownloadPath.isEmpty()) {
                viewBinding.stvInstall.text = "点击重新下载"
            } else {
                viewBinding.stvInstall.text = "立即安装"
            }
        }
    }

    private fun checkInstallPermission() {
        // Falls back to the top activity; if neither exists, nothing happens.
        val context = activity ?: ActivityUtils.getTopActivity() ?: return
        if (XXPermissions.isGranted(
                context,
                "android.permission.REQUEST_INSTALL_PACKAGES"
            ) || RomUtils.isXiaomi()
        ) {
            install()
        } else {
            XXPermissions.with(context)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        if (allGranted) {
                            install()
                        } else {
                            // A partial grant sends the user to the system permission page instead
                            // of installing.
                            tipGetPermission()
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        ToasterUtilsI.warning("您拒绝了安装权限.")
                    }
                })
        }
    }

    private fun tipGetPermission() {
        // Only checks that some activity exists; the permission page is started from this
        // fragment.
        if ((activity ?: ActivityUtils.getTopActivity()) == null) return
        XXPermissions.startPermissionActivity(this, "android.permission.REQUEST_INSTALL_PACKAGES")
    }

    private fun install() {
        // Installs from whatever path is stored at the moment of the call.
        AppUtils.installApp(apkDownloadPath)
    }
}
