/*
 * Hosts the app's four bottom tabs and a centre camera button, swapping fragments in one container
 * by hiding the current one and showing or adding the chosen one, so each tab fragment is created
 * lazily and then kept. The word, camera and recommend clicks first check the login flag and send
 * logged-out users to the login screen. onCreate wires the footer, runs version and token checks
 * through refresh, and handles a shortcut extra; onNewIntent handles the same shortcut and an exit
 * request. onResume reports analytics events and, for logged-in users, refreshes VIP and
 * camera-welfare state through the view model. QR scans come back through onActivityResult and
 * open a correcting screen for the decoded paper.
 */
package com.welvalor.wrongbook.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.baidu.ai.aip.auth.AuthService
import com.bytedance.applog.AppLog
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.welvalor.wrongbook.camera.camera.CameraActivity
import com.welvalor.wrongbook.camera.dialog.welfare.close.WelfareCloseDialog
import com.welvalor.wrongbook.camera.dialog.welfare.get.WelfareGetDialog
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.decodeBase64
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.appUpdateApk
import com.welvalor.wrongbook.core.model.appUpdateVersionCode
import com.welvalor.wrongbook.core.model.appVersionCode
import com.welvalor.wrongbook.core.model.baiduToken
import com.welvalor.wrongbook.core.model.exitLogin
import com.welvalor.wrongbook.core.model.isFirst
import com.welvalor.wrongbook.core.model.isFirstLogin
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.isUpdateGlobal
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.reviewModeHuawei
import com.welvalor.wrongbook.core.model.userId
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.update.UpdateDialog
import com.welvalor.wrongbook.login.LoginActivity
import com.welvalor.wrongbook.main.book.BookFragment
import com.welvalor.wrongbook.main.dialog.vip.VipDialog
import com.welvalor.wrongbook.main.home.HomeFragment
import com.welvalor.wrongbook.main.mine.MineFragment
import com.welvalor.wrongbook.main.recommend.RecommendFragment
import com.welvalor.wrongbook.main.word.WordFragment2
import com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity
import com.welvalor.wrongbook.recommend.weaknesses.WeaknessesActivity
import com.welvalor.wrongbook.share.dialog.ShareDialog
import com.welvalor.wrongbook.word.correcting.CorrectingActivity
import com.qq.gdt.action.GDTAction
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evrorel.extension.date
import com.evrorel.extension.getAppVersionCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Objects

class MainActivity : Activity() {
    /**
     * Built on first access; getContainer returns this same instance and onCreate reads its footer
     * views, so one view tree backs the whole screen.
     */
    val mainContainer by lazy { Container(this) }

    private val model: Model by viewModels()

    private val home by lazy { HomeFragment() }
    val word by lazy { BookFragment() }
    /**
     * Chosen once on first access: with reviewMode set the recommend tab is WordFragment2,
     * otherwise RecommendFragment, and a later change of reviewMode does not replace a fragment
     * already created.
     */
    private val recommend by lazy { if (reviewMode) WordFragment2() else RecommendFragment() }
    private val mine by lazy { MineFragment() }

    /**
     * Holds the highlighted footer pair so selectTab can clear it before highlighting the next;
     * onCreate starts it at the home pair.
     */
    private lateinit var selectedTabIcon: View
    private lateinit var selectedTabDes: View
    /**
     * Fragment now on screen; showFirstFragment sets it and showFragment hides it before
     * switching, so it must be set before any tab click.
     */
    private lateinit var currentFragment: Fragment
    private lateinit var wxApi: IWXAPI

    companion object {
        private const val REQUEST_CODE_SCAN_ONE = 1001
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent with exit=true resets the shared network client and finishes this activity;
        // the shortcut check still runs afterwards.
        if (intent?.getBooleanExtra("exit", false) == true) {
            RetrofitClient.getInstance().reset()
            finish()
        }
        openShortcut(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        selectedTabIcon = mainContainer.footer.homeIcon
        selectedTabDes = mainContainer.footer.homeDes
        selectedTabIcon.isSelected = true
        selectedTabDes.isSelected = true
        // Home is added first so currentFragment is set before any tab click reaches showFragment.
        showFirstFragment(home)

        mainContainer.footer.homeClick.setOnClickListener { selectTab(mainContainer.footer.homeIcon, mainContainer.footer.homeDes, home) }
        mainContainer.footer.wordClick.setOnClickListener {
            if (!isLogin) {
                login()
            } else if (reviewModeHuawei) {
                startActivity(Intent(this@MainActivity, WeaknessesActivity::class.java))
            } else {
                selectTab(mainContainer.footer.wordIcon, mainContainer.footer.wordDes, word)
            }
        }
        mainContainer.footer.camera.setOnClickListener {
            vibrator()
            if (!isLogin) {
                login()
            } else {
                checkCameraPermissionsAndOpen()
            }
        }
        mainContainer.footer.recommendClick.setOnClickListener {
            if (!isLogin) {
                login()
            } else {
                selectTab(mainContainer.footer.recommendIcon, mainContainer.footer.recommendDes, recommend)
            }
        }
        mainContainer.footer.mineClick.setOnClickListener { selectTab(mainContainer.footer.mineIcon, mainContainer.footer.mineDes, mine) }

        // refresh runs before the shortcut, so version checks and area loading start even when the
        // launch intent opens the camera or scanner.
        refresh()

        // An id of camera simulates a camera-button click, so the same vibration, login and
        // permission checks apply.
        openShortcut(intent)

        model.loinTime()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the scan request that carry data are handled; anything else
        // is ignored without feedback.
        if (resultCode != RESULT_OK || data == null || requestCode != REQUEST_CODE_SCAN_ONE) return
        val scan = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
        if (scan != null) {
            try {
                // QR content: base64 title and index, separated by a comma
                val parts = scan.getOriginalValue().split(",")
                val title = parts[0].decodeBase64
                val index = parts[1]
                // The callback given to model.getPaper opens CorrectingActivity with the decoded
                // title, the index as a string and home=true.
                model.getPaper(title) {
                    startActivity(Intent(this, CorrectingActivity::class.java).putExtra("title", title).putExtra("index", index).putExtra("home", true))
                }
            } catch (e: Exception) {
                Toast.warning("二维码无法识别")
            }
        }
    }

    private fun openShortcut(intent: Intent?) {
        // A missing or unknown id does nothing.
        when (intent?.getStringExtra("id")) {
            "camera" -> mainContainer.footer.camera.callOnClick()
            "qr" -> openQR()
        }
    }

    fun checkCameraPermissionsAndOpen(isPaper: Boolean = false) {
        // All three permissions must already be held to open directly; otherwise all three are
        // requested and the camera opens only when isAll is true, while a denial shows a toast and
        // opens the app's permission settings.
        if (!XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)) {
            XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA).request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    if (isAll) openCamera(isPaper)
                }

                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    Toast.info("请先获取权限")
                    XXPermissions.gotoPermissionSettings(this@MainActivity)
                }
            })
        } else {
            openCamera(isPaper)
        }
    }

    private fun openCamera(isPaper: Boolean = false) {//能否拍照
        var count = 0
        // Counts selected subjects; a null userSubject or contents list leaves count at 0, which
        // stops here with a warning to add a subject.
        userSubject?.contents?.forEach { if (it.isSelected) count++ }
        if (count == 0) return Toast.warning("请先添加一个科目，点击添加")

        // Paper mode opens CameraActivity in mode 1 at once; otherwise model.openCamera decides,
        // and a false answer shows VipDialog whose action opens the pay screen by class name.
        if (isPaper) {
            startActivity(Intent(this@MainActivity, CameraActivity::class.java).putExtra("mode", 1))
        } else {
            model.openCamera {
                if (it) startActivity(Intent(this@MainActivity, CameraActivity::class.java).putExtra("mode", if (isPaper) 1 else 0))
                else VipDialog {
                    startActivity(Intent(this@MainActivity, Class.forName("com.welvalor.wrongbook.pay.vip.PayVipActivity")))
                }.show(supportFragmentManager, VipDialog::class.java.name)
            }
        }
    }

    fun openQR() {
        // Recognition is limited to QR and DataMatrix codes; the result returns through
        // onActivityResult under REQUEST_CODE_SCAN_ONE.
        val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create()
        ScanUtil.startScan(this@MainActivity, REQUEST_CODE_SCAN_ONE, options)
    }

    override fun onResume() {
        super.onResume()

        // Both analytics reports run on every resume, logged in or not.
        reportByte()
        gdt()

        if (isLogin) {
            // While isFirstLogin stays true, each resume opens GradeActivity.
            if (isFirstLogin) startActivity(Intent(this@MainActivity, GradeActivity::class.java))

            model.getUserVip()
            // A true welfare answer makes the hint visible and tries the welfare dialog; false
            // hides the hint through alpha only, leaving it in the layout.
            model.getCameraWelfare {
                if (it) {
                    mainContainer.hint.alpha = 1f
                    showWelfareGetDialog()
                } else mainContainer.hint.alpha = 0f
            }
        }
    }

    private fun showWelfareGetDialog() {
        // Shows the dialog at most once per date value: the last shown date is stored in mmkv, and
        // a stored value equal to date returns early; the dialog's callback opens
        // WelfareCloseDialog.
        val string = App.mmkv.getString("WELFARE_GET_DIALOG", "") ?: ""
        if (string.isNotEmpty()) if (date == string) return
        App.mmkv.putString("WELFARE_GET_DIALOG", date)
        WelfareGetDialog { WelfareCloseDialog().show(supportFragmentManager, WelfareCloseDialog::class.java.name) }.show(supportFragmentManager, WelfareGetDialog::class.java.name)
    }

    override fun onBackPressed() {
        // Back moves the task to the background instead of finishing, so the tabs and their state
        // survive.
        moveTaskToBack(true)
    }

    override fun getBaseModel(): Model = model
    override fun getContainer(): View = mainContainer

    fun login() = startActivity(Intent(this, LoginActivity::class.java))

    fun showCameraHint() {
        vibrator()
        mainContainer.hint.hintAnimation()
    }

    private fun refresh() {
        // Version handling runs only when isFirst is false. A stored update code above the
        // installed one, such as 12 against 11, shows the update dialog and returns, skipping the
        // login step below; equal codes mean the update is installed, so pending update data is
        // cleared; an installed code above appVersionCode is recorded and logs the user out.
        if (!isFirst) {
            val versionCode = getAppVersionCode(this)
            if (appUpdateVersionCode > versionCode) {//有新版本
                showUpdateDialog()
                model.getAppVersion {}
                return
            }
            if (appUpdateVersionCode == versionCode) {//更新成功
                appUpdateVersionCode = 0
                appUpdateApk = ""
            }
            if (appVersionCode < versionCode) {
                appVersionCode = versionCode
                exitLogin()
            }
            // Otherwise a fresh version check shows the dialog through its callback, and the token
            // is fetched on the IO dispatcher, off the main thread.
            model.getAppVersion { showUpdateDialog() }
            GlobalScope.launch(Dispatchers.IO) { baiduToken = AuthService.getAuth() }
        }
        // Logged-in users load area data, and a set isUpdateGlobal flag is cleared.
        if (isLogin) {
            model.getArea()
            if (isUpdateGlobal) isUpdateGlobal = false
        }
    }

    private fun showUpdateDialog() = UpdateDialog().show(supportFragmentManager, UpdateDialog::class.java.name)

    private fun timer(method: () -> Unit) {
        System.nanoTime()
        method.invoke()
        System.nanoTime()
        Objects.toString(method.javaClass)
    }

    fun showShare() {
        ShareDialog().show(supportFragmentManager, ShareDialog::class.java.name)
    }

    fun openWXMiniProgram(page: String) {
        // Launches the release mini program at the given page path when WeChat is installed;
        // otherwise a toast asks the user to install it.
        if (wxApi.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINIPROGRAM_ID"
            req.path = page
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            wxApi.sendReq(req)
        } else {
            Toast.info("请安装最新版本微信")
        }
    }

    private fun showFirstFragment(fragment: Fragment) {
        try {
            currentFragment = fragment
            // commitAllowingStateLoss lets the add go through even after state is saved, and
            // executePendingTransactions applies it at once; exceptions are swallowed, leaving
            // currentFragment already assigned.
            supportFragmentManager.beginTransaction().add(R.id.content, currentFragment).commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            // Tapping the visible tab returns before the vibration and transaction; otherwise the
            // current fragment is hidden and the target is shown if already added or added on its
            // first selection, so each fragment keeps its view and state across switches.
            if (fragment.isVisible) return
            vibrator()
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.hide(currentFragment)
            currentFragment = fragment
            if (fragment.isAdded) transaction.show(currentFragment)
            else transaction.add(R.id.content, currentFragment)
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    private fun selectTab(icon: View, des: View, fragment: Fragment) {
        // Clears the old highlight, stores and highlights the new pair, then switches fragment;
        // the highlight moves even when showFragment returns early for the visible tab.
        selectedTabIcon.isSelected = false
        selectedTabDes.isSelected = false
        selectedTabIcon = icon
        selectedTabDes = des
        icon.isSelected = true
        selectedTabDes.isSelected = true
        showFragment(fragment)
    }

    private fun reportByte() {
        try {
            // Tags events with userId, then sends a main event carrying both channel values and
            // the user id; any exception is swallowed so reporting cannot interrupt onResume.
            AppLog.setUserUniqueID(userId)

            val params = JSONObject()
            params.put("channel", App.channel)
            params.put("byteChannel", App.byteChannel)
            params.put("user_id", userId)
            AppLog.onEventV3("main", params)
            Log.i("appdev", "byte: 上报信息了 $params")
        } catch (_: Exception) {

        }
    }

    private fun gdt() {
        try {
            // Logs a START_APP action, sets the user id, then sends a main action with the same
            // channel and user fields as reportByte; exceptions are swallowed here too.
            GDTAction.logAction("START_APP")
            GDTAction.setUserUniqueId(userId)

            val params = JSONObject()
            params.put("channel", App.channel)
            params.put("byteChannel", App.byteChannel)
            params.put("user_id", userId)
            GDTAction.logAction("main", params)
            Log.i("appdev", "gdt: 上报信息了 $params")
        } catch (_: Exception) {

        }
    }
}
