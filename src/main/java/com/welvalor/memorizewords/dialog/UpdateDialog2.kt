/*
 * Shows an app update dialog built from the stored version info. It fills in the title and HTML
 * notes, locks itself when the update is forced, and runs a download through UpdateDialogModel
 * while a progress bar shows its progress. Once an APK path is stored, the install button checks
 * the install-packages permission before passing the file to the system installer. The mandatory
 * flag makes sure the lock is applied only once, whether it comes from a forced update or from
 * tapping the confirm button.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogUpdate2Binding
import com.welvalor.memorizewords.extension.html
import com.welvalor.memorizewords.mmkv.apkDownloadPath
import com.welvalor.memorizewords.mmkv.appUpdateVersionInfo
import com.welvalor.memorizewords.model.UpdateDialogModel
import com.welvalor.memorizewords.response.AppVersion
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * The width is the smaller of 75% of the app screen width and 308dp. For example, on a 1080px-wide
 * screen at density 3, 810 is picked over 924. The height wraps the content.
 */
class UpdateDialog2: MyBaseDialogFragment(minOf((ScreenUtils.getAppScreenWidth() * 0.75f).toInt(), SizeUtils.dp2px(308f)), ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val model by viewModels<UpdateDialogModel>()

    private lateinit var viewBinding: DialogUpdate2Binding

    /**
     * This is read only once, on first access, so later changes to the stored version info are not
     * seen by this dialog instance.
     */
    private val info: AppVersion? by lazy {
        appUpdateVersionInfo
    }

    private var mandatory = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogUpdate2Binding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(this).asGif().load(R.drawable.gif_rocket).into(viewBinding.ivRocket)

        // Only an enForce value of exactly 1 counts as forced. Any other value, or missing info,
        // keeps the cancel button visible.
        if(info?.enForce == 1) {
            setUnCancelAble()
            viewBinding.ivClose.visibility = View.GONE
            viewBinding.stvCancel.visibility = View.GONE
            // With close and cancel hidden, stvSure is the only action button, so its percent
            // width is widened to fill the space.
            val layoutParams = viewBinding.stvSure.layoutParams as ConstraintLayout.LayoutParams
            // 仅仅确定确定按钮
            layoutParams.matchConstraintPercentWidth = 0.7517874f
        } else {
            viewBinding.stvCancel.visibility = View.VISIBLE
        }

        viewBinding.tvTitle.text = "${info?.oldVersion} 更新内容："
        viewBinding.tvContent.html = info?.content ?: ""

        // A path stored by an earlier download lets the user install straight away without
        // downloading again.
        if(apkDownloadPath.isNotEmpty()) {
            viewBinding.stvInstall.text = "立即安装"
            viewBinding.stvInstall.visibility = View.VISIBLE
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvCancel.setOnClickListener {
            dismiss()
        }
        // The dialog is locked before the download starts, so it can no longer be cancelled by
        // back or by an outside touch from then on.
        viewBinding.stvSure.setOnClickListener {
            setUnCancelAble()

            download()
        }
        // This button has two roles: it retries the download when no path is stored, and otherwise
        // it installs.
        viewBinding.stvInstall.setOnClickListener {
            if(apkDownloadPath.isEmpty()) {
                download()
            } else {
                checkInstallPermission()
            }
        }
    }

    /**
     * The mandatory guard means the dialog settings change only on the first call. Nothing changes
     * if the dialog is null.
     */
    private fun setUnCancelAble() {
        if(!mandatory) {
            mandatory = true

            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnKeyListener { _, _, _ ->
                    false
                }
            }
        }
    }

    /**
     * All action buttons are hidden while downloading so that no second download or install can
     * start. A missing URL is passed as an empty string.
     */
    private fun download() {
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.stvCancel.visibility = View.INVISIBLE
        viewBinding.stvSure.visibility = View.INVISIBLE
        viewBinding.stvInstall.visibility = View.INVISIBLE

        model.download(info?.download_Url ?: "", {
            viewBinding.progressBar.progress = it
        }, {
            viewBinding.progressBar.visibility = View.INVISIBLE
            viewBinding.stvInstall.visibility = View.VISIBLE
            if(apkDownloadPath.isEmpty()) {
                viewBinding.stvInstall.text = "点击重新下载"
            } else {
                viewBinding.stvInstall.text = "立即安装"
            }
        })
    }

    private fun checkInstallPermission() {
        // This falls back to the top activity when the fragment has none, and returns silently if
        // neither exists.
        val activity = activity ?: ActivityUtils.getTopActivity() ?: return
        // The request is skipped when the permission is already granted or on Xiaomi ROMs, going
        // straight to install.
        if(!XXPermissions.isGranted(activity, Permission.REQUEST_INSTALL_PACKAGES) && !RomUtils.isXiaomi()) {
            XXPermissions.with(activity).permission(Permission.REQUEST_INSTALL_PACKAGES).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if(allGranted) {
                        install()
                    } else {
                        // A partial grant sends the user to the permission settings page instead.
                        tipGetPermission()
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    ToasterUtilsI.warning("您拒绝了安装权限.")
                }
            })
        } else {
            install()
        }
    }

    private fun tipGetPermission() {
        // This only guards against having no activity; the resolved value is not used.
        activity ?: ActivityUtils.getTopActivity() ?: return
        XXPermissions.startPermissionActivity(this, Permission.REQUEST_INSTALL_PACKAGES)
    }

    private fun install() {
        // Installs from whatever path is stored when this runs.
        AppUtils.installApp(apkDownloadPath)
    }
}
