/*
 * Shows a list of import sources and sends each tap down its own path to a file. The paths are a
 * hint dialog that hands off to WeChatUtils1, a system content picker, a picker aimed at the
 * WPS_PACKAGE_NAME component, or ListActivity after a permission step. Picker results come back
 * through launchers registered in onCreate and go straight to Goto.byUriGotoPaper. The permission
 * paths share cacheTitle, so a follow-up openList or openDDList call with no title still opens
 * ListActivity under the label that was first tapped. showPopupWindow and addFlowLayoutOnWindow
 * put a PopupWindowContainer on screen, either as an overlay dialog or as a window-manager view.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter5
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.container.ImportActivityContainer
import com.welvalor.qxb.container.PopupWindowContainer
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.extension.getFileType
import com.welvalor.memorizewords.utils.WeChatUtils1

class ImportActivity : BaseActivity() {
    private val importContainer by lazy { ImportActivityContainer(this) }
    /**
     * Lazy, so it is first built when onCreate assigns it to the list, after every launcher it
     * uses has been registered.
     */
    private val adapter by lazy {
        ContentAdapter5(
            arrayListOf(
                Content(icon = R.drawable.ic_camera_import_paper_wx, des = "来自微信"),
                Content(icon = R.drawable.ic_camera_import_paper_qq, des = "来自QQ"),
                Content(icon = R.drawable.ic_camera_import_paper_dingding, des = "来自钉钉"),
                Content(icon = R.drawable.ic_camera_import_paper_phone, des = "来自手机"),
                Content(icon = R.drawable.ic_camera_import_paper_wps, des = "来自WPS")
            )
        ) {
            // Taps are dispatched by exact string match on des, so each label here must equal one
            // in the list above. A Content whose des matches no branch is ignored.
            when (it.des) {
                "来自微信" -> {
                    // The upload starts only from the dialog's sure callback, so dismissing the
                    // dialog starts nothing.
                    HintDialog6("温馨提示", "即将跳转微信小程序, 用以选择文件。", sure = {
                        WeChatUtils1.uploadFile2MiniProgram()
                    }).show(supportFragmentManager)
                }

                "来自QQ" -> {
                    // check defaults to true, so this stores "来自QQ" in cacheTitle and goes through
                    // checkPermission before any list opens.
                    openList(it.des)
                }

                "来自钉钉" -> {
                    // With check true, Android 11 and later first require all-files access. Older
                    // versions open ListActivity directly.
                    openDDList(it.des, true)
                }

                "来自手机" -> {
                    // A failure to build or start the picker, for example when no activity handles
                    // the intent, is caught and only shows a toast.
                    try {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = ".pdf".getFileType() // 过滤文件格式
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        phoneFileResult.launch(intent)
                    } catch (e: Exception) {
                        ToasterUtils.warning("打开文件管理器失败")
                    }
                }

                "来自WPS" -> {
                    try {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = ".pdf".getFileType() // 过滤文件格式
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        // Pinning the intent to this class means the launch fails into the catch
                        // below when that package or activity is absent.
                        intent.setClassName(
                            WPS_PACKAGE_NAME,
                            WPS_FILE_SELECT_CLASS_NAME
                        )
                        wpsFileResult.launch(intent)
                    } catch (e: Exception) {
                        ToasterUtils.warning("打开WPS失败")
                    }
                }
            }
        }
    }
    private var functionView: PopupWindowContainer? = null
    /**
     * These lateinit launchers must be assigned in onCreate before any tap reaches the adapter;
     * otherwise launch throws.
     */
    private lateinit var phoneFileResult: ActivityResultLauncher<Intent>
    private lateinit var wpsFileResult: ActivityResultLauncher<Intent>
    override fun getStatusBarView(): View = importContainer.statusBar

    override fun getContainer(): View = importContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        importContainer.back.setOnClickListener { onBackPressed() }
        // registerForActivityResult has to run before the activity is started, which is why all
        // launchers are created here rather than on click.
        phoneFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled picker returns no data Uri, so nothing happens.
                it.data?.data?.let { uri ->
                    Goto.byUriGotoPaper(this, uri, false)
                }
            }
        wpsFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.data?.let { uri ->
                    Goto.byUriGotoPaper(this, uri, false)
                }
            }
        permissionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only the read and write grant bits are kept from the result flags. For example,
                // returned READ, WRITE and PERSISTABLE become READ or WRITE, which is the form
                // takePersistableUriPermission accepts.
                it.data?.data?.let { uri ->
                    it.data?.let { data ->
                        val flags = data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//获取读写权限
                        contentResolver.takePersistableUriPermission(uri, flags)//为URI关联的内容提供程序授权
                        // Running the check again opens the list only if the granted tree equals
                        // uri. A different folder picked by the user leads back to the help
                        // dialog.
                        checkPermission()
                    }
                }
            }
        // On return from the all-files settings screen, the list opens only if access was actually
        // granted. Otherwise the user stays here.
        permissionResult2 =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                //如果运行在Android 11及以上,我们需要所有文件的读写权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        // title is omitted, so the label saved in cacheTitle by the earlier
                        // openDDList call is reused.
                        openDDList(check = false)
                    }
                }
            }
        // Same string match against uri as checkPermission; a matching persisted grant opens the
        // list under cacheTitle.
        guideResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            contentResolver.persistedUriPermissions.forEach { itt ->
                if (uri.toString() == itt.uri.toString()) {
                    openList(check = false)
                }
            }
        }
        importContainer.content.adapter = adapter
        // The result is only logged and does not change which entries the adapter shows.
        if (isInstall(this, WPS_PACKAGE_NAME)) {
            Log.d("devlog", "onCreate: WPS英文版本 已经安装了")
        } else {
            Log.d("devlog", "onCreate: WPS英文版本 没有安装")
        }
    }

    /**
     * Scans every installed package and logs each name, so the cost grows with the number of
     * installed apps.
     */
    private fun isInstall(context: Context, packageName: String): Boolean {
        val installedPackages = context.packageManager.getInstalledPackages(0)
        for (pi in installedPackages) {
            Log.i("devlog", "isInstall: ${pi.packageName}")
            // The comparison ignores case, and the loop returns at the first match.
            if (pi.packageName.equals(packageName, ignoreCase = true))
                return true
        }
        return false
    }


    private var cacheTitle = ""
    private val dataPath = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
    private val qqPath = "com.tencent.mobileqq"
    /**
     * The tree Uri that checkPermission and guideResult test against is built by appending qqPath
     * to dataPath.
     */
    private val uri = "$dataPath%2F$qqPath".toUri()
    val camera by lazy { intent.getBooleanExtra("camera", false) }
    private lateinit var guideResult: ActivityResultLauncher<Intent>
    /**
     * Opens the list at once when a persisted grant exists for uri. Otherwise it shows a help
     * dialog whose button asks the user to grant that folder tree.
     */
    private fun checkPermission() {
        try {
            contentResolver.persistedUriPermissions.forEach {
                // Uris are compared by their string form, and return leaves checkPermission so the
                // help dialog is skipped.
                if (uri.toString() == it.uri.toString()) {
                    openList(check = false)
                    return
                }
            }
            HelpDialog.show(supportFragmentManager, 13, "开始授权") {
                val documentFile = DocumentFile.fromTreeUri(this, uri)
                // If no DocumentFile can be made for uri, the button does nothing.
                if (documentFile != null) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    // Read, write, persistable and prefix grants are requested so that the result
                    // callback can persist access to the whole subtree.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    // EXTRA_INITIAL_URI opens the tree picker at the target folder, which makes
                    // the exact-match check after the grant more likely to pass.
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentFile.uri)
                    permissionResult.launch(intent)
                }
            }
        } catch (e: Exception) {
            // Any exception from the permission lookup or the dialog setup ends here with a toast
            // instead of a crash.
            ToasterUtils.warning("当前系统不支持导入功能，请升级系统")
        }
    }

    /**
     * Example: openList("来自QQ") stores the title and checks permission. The later openList(check =
     * false) from a grant callback then starts ListActivity with title "来自QQ".
     */
    private fun openList(title: String = cacheTitle, check: Boolean = true) {
        cacheTitle = title
        if (check) {
            checkPermission()
        } else {
            startActivity(Intent(mActivity, ListActivity::class.java).putExtra("title", title))
        }
    }

    private lateinit var permissionResult2: ActivityResultLauncher<Intent>


    /**
     * On versions below Android 11, or with check false, ListActivity starts with no permission
     * step.
     */
    private fun openDDList(title: String = cacheTitle, check: Boolean = true) {
        cacheTitle = title
        //如果运行在Android 11及以上
        if (check && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //如果我们没有所有文件的读写权限
            if (!Environment.isExternalStorageManager()) {
                // The package: data Uri sends the user straight to this app's entry on the
                // all-files access settings screen.
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = "package:$packageName".toUri()
                permissionResult2.launch(intent)
            } else {
                startActivity(Intent(mActivity, ListActivity::class.java).putExtra("title", title))
            }
        } else {
            startActivity(Intent(mActivity, ListActivity::class.java).putExtra("title", title))
        }
    }

    private lateinit var permissionResult: ActivityResultLauncher<Intent>

    companion object {
        const val WPS_PACKAGE_NAME = "cn.wps.moffice_eng"
        const val WPS_FILE_SELECT_CLASS_NAME = "cn.wps.moffice.main.fileselect.FileSelectActivity"
    }

    /**
     * Builds a non-cancelable, full-screen dialog with a transparent background around a new
     * PopupWindowContainer.
     */
    fun showPopupWindow() {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setCancelable(false)
        alertDialog.setView(PopupWindowContainer(this))
        val win = alertDialog.window
        if (win != null) {
            win.decorView.setPadding(0, 0, 0, 0)
            // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission, which is why showing
            // the dialog is gated below.
            win.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            win.setBackgroundDrawableResource(R.color.trans)

            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER
            win.attributes = lp
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                // Without that permission the settings screen opens and the method returns, so
                // this dialog is never shown or given its listeners.
                return
            } else {
                if (!alertDialog.isShowing) {
                    alertDialog.show()
                }
            }
        } else {
            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        }

        alertDialog.setOnKeyListener { dialogInterface, keyCode, event ->
            //设置dialog返回键的监听
            if (keyCode == KeyEvent.KEYCODE_BACK
                && alertDialog.isShowing
            ) {
                //监听返回按钮逻辑处理
                alertDialog.dismiss()
            }
            // Returning false lets the back key continue to normal handling after the dismiss.
            false
        }

        alertDialog.setOnDismissListener {
            //alertDialog dialog隐藏或关闭的监听
        }
    }

    /**
     * 在WindowManager上部添加View
     */
    private fun addFlowLayoutOnWindow() {
        //获取WindowManager
        val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //LayoutParams
        val params = WindowManager.LayoutParams()
        //类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        //设置flag
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        //透明背景
        params.format = PixelFormat.TRANSPARENT
        //位置大小设置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT height with top-left gravity places the view as a full-width band at the
        // top of the screen.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置Gravity 从左上角开始布局
        params.gravity = Gravity.LEFT or Gravity.TOP
        //创建FloatView
        val contentView = PopupWindowContainer(this)
        // functionView keeps the added view so that it can be referenced again, for example when
        // removing it from the window manager.
        functionView = contentView
        // FLAG_NOT_FOCUSABLE set above lets key and focus events pass to the windows below this
        // overlay.
        mWindowManager.addView(contentView, params)
    }
}
