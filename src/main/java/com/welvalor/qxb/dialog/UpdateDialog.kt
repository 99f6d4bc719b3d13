/*
 * Shows an app update prompt from stored update values: version name, HTML notes, mandatory flag,
 * download URL and downloaded APK path. It downloads the package through UpdateDialogModel and
 * then installs it. onViewCreated sets up the layout according to the mandatory flag and wires the
 * three buttons. Starting a download locks the dialog and swaps the buttons for a progress bar,
 * and the model's completion callback brings back the install button. Installing first checks
 * REQUEST_INSTALL_PACKAGES and opens the system permission page when that permission is refused.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.qxb.databinding.DialogUpdateBinding
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.mmkv.appUpdateContent
import com.welvalor.qxb.mmkv.appUpdateMandatory
import com.welvalor.qxb.mmkv.appUpdateUrl
import com.welvalor.qxb.mmkv.appUpdateVersionName
import com.welvalor.qxb.mmkv.apkDownloadPath
import com.welvalor.qxb.model.UpdateDialogModel

class UpdateDialog : MyBaseDialogFragment(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private lateinit var viewBinding: DialogUpdateBinding
    private val model by viewModels<UpdateDialogModel>()

    /**
     * Becomes true the first time setUnCancelAble runs, so the dialog is locked only once, whether
     * by the stored mandatory flag or by starting a download.
     */
    private var mandatory = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogUpdateBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In mandatory mode there is no cancel button and the dialog cannot be dismissed, so the
        // sure button is widened to fill the row.
        if (appUpdateMandatory) {
            setUnCancelAble()
            viewBinding.stvCancel.visibility = View.GONE
            val params = viewBinding.stvSure.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = 0.59178746f
        } else {
            viewBinding.stvCancel.visibility = View.VISIBLE
        }

        viewBinding.tvTitle.text = "$appUpdateVersionName 更新内容："
        // The scrolling movement method lets long HTML release notes scroll inside the text view's
        // bounds.
        viewBinding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        viewBinding.tvContent.setHtml(appUpdateContent)

        // A non-empty path means an earlier download finished, so the install button is shown
        // right away.
        if (apkDownloadPath.isNotEmpty()) {
            viewBinding.stvInstall.text = "立即安装"
            viewBinding.stvInstall.visibility = View.VISIBLE
        }

        viewBinding.stvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.stvSure.setOnClickListener {
            // Once a download starts, the dialog is locked for the rest of its life, even when the
            // update is optional.
            setUnCancelAble()
            download()
        }
        viewBinding.stvInstall.setOnClickListener {
            // An empty path here means the last download produced no file, so the button retries
            // the download instead of installing.
            if (apkDownloadPath.isEmpty()) {
                download()
            } else {
                checkInstallPermission()
            }
        }
    }

    private fun setUnCancelAble() {
        if (!mandatory) {
            mandatory = true // 强制更新
            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener { _, _, _ -> false }
            }
        }
    }

    private fun download() {
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.stvSure.visibility = View.INVISIBLE
        viewBinding.stvInstall.visibility = View.INVISIBLE
        // The first lambda receives progress values for the bar. The trailing lambda runs when the
        // download ends and picks the label by whether apkDownloadPath is empty at that moment.
        model.download(appUpdateUrl, {
            viewBinding.progressBar.progress = it
        }) {
            viewBinding.progressBar.visibility = View.INVISIBLE
            viewBinding.stvInstall.visibility = View.VISIBLE
            if (apkDownloadPath.isEmpty()) {
                viewBinding.stvInstall.text = "点击重新下载"
            } else {
                viewBinding.stvInstall.text = "立即安装"
            }
        }
    }

    private fun checkInstallPermission() {
        // On Xiaomi ROMs the grant check is skipped and install runs directly.
        if (XXPermissions.isGranted(requireActivity(), Permission.REQUEST_INSTALL_PACKAGES) || RomUtils.isXiaomi()) {
            install()
        } else {
            XXPermissions.with(requireActivity())
                .permission(Permission.REQUEST_INSTALL_PACKAGES)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // A partial grant is treated like a denial and sends the user to the
                        // permission settings page.
                        if (allGranted) {
                            install()
                        } else {
                            tipGetPermission()
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        tipGetPermission()
                    }
                })
        }
    }


    private fun tipGetPermission() {
        XXPermissions.startPermissionActivity(requireActivity(), Permission.REQUEST_INSTALL_PACKAGES)
    }

    private fun install(){
        AppUtils.installApp(apkDownloadPath)
    }
}
