/*
 * The main screen keeps five tab fragments in one container and switches between them by showing
 * and hiding, never by replacing. It also runs the login checks, VIP gating, update prompts,
 * payment results and QR scanning. onCreate adds every fragment hidden and shows the first one. It
 * then wires the tab clicks and the LiveData observers of three view models, and fires the startup
 * requests. onResume checks login and VIP state again each time the screen returns. nowPosition,
 * tabViewList and fragmentList share indices, so entry i of each must refer to the same tab.
 */
package com.welvalor.qxb.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.actor.ali_pay.ALiPayUtils
import com.actor.myandroidframework.fragment.ViewBindingFragment
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.baidu.ai.aip.auth.AuthService
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.welvalor.memorizewords.fragment.BreakThroughFragment
import com.welvalor.memorizewords.fragment.DCBFragment
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.MainActivityContainer
import com.welvalor.qxb.databinding.AppActivityMainBinding
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.SpaceDialog
import com.welvalor.qxb.dialog.UpdateDialog
import com.welvalor.qxb.extension.getDecodeBase64
import com.welvalor.qxb.fragment.HomeFragment
import com.welvalor.qxb.fragment.MineFragment
import com.welvalor.qxb.mmkv.appUpdateVersionCode
import com.welvalor.qxb.mmkv.apkDownloadPath
import com.welvalor.qxb.mmkv.appVersionCode
import com.welvalor.qxb.mmkv.baiduToken
import com.welvalor.qxb.mmkv.educationLevelDisplay
import com.welvalor.qxb.mmkv.exitLogin
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isFirstLogin
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.userNo
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.MainActivityModel
import com.welvalor.qxb.model.PayVipActivityModel
import com.welvalor.qxb.model.XMSJSBModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.wrongbook.core.extension.getPicturesPath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementing the click listener here lets all five tab views share the single onClick
 * dispatcher.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * openQR passes this code to startScan, and onActivityResult only handles results that
         * carry it, so both must keep the same value.
         */
        private const val REQUEST_CODE_SCAN_ONE: Int = 1001

        @JvmStatic
        fun start(context: Context, id: String? = null, exit: Boolean = false) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("id", id).putExtra("exit", exit))
        }

    }

    val mainContainer by lazy { MainActivityContainer(this) }

    /**
     * These activity-scoped models survive configuration changes, and model is also handed to the
     * base class through getBaseModel.
     */
    private val model: MainActivityModel by viewModels()
    private val payModel: PayVipActivityModel by viewModels()
    private val xmsjsbModel: XMSJSBModel by viewModels()

    /**
     * Index of the visible fragment and highlighted tab; it starts at 0 to match what onCreate
     * shows, and only selectFragment changes it.
     */
    private var nowPosition = 0
    private lateinit var tabViewList: ArrayList<ImageView>
    private lateinit var binding: AppActivityMainBinding

    /**
     * With the exit flag, the shared RetrofitClient instance is reset before the activity
     * finishes; the shortcut handling still runs on the same intent afterwards.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("exit", false) == true) {
            RetrofitClient.getInstance().reset()
            finish()
        }
        openShortcut(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is built before super.onCreate so that getContainer, which returns
        // binding.root, already has a view if the base setup asks for it.
        binding = AppActivityMainBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)
        // This order must match fragmentList and the tab1 to tab5 cases in onClick, because
        // selectFragment colours tabViewList[i] for fragmentList[i].
        tabViewList = arrayListOf(
            binding.imageView1,
            binding.imageView2,
            binding.imageView3,
            binding.imageView4,
            binding.imageView5
        )
        // Every fragment is added with a tag from myFragment0 to myFragment4 and hidden, so all of
        // them stay attached and later switches only toggle visibility.
        var i = 0
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentList.forEach {
            fragmentTransaction.add(R.id.fragment, it, "myFragment${i}")
            fragmentTransaction.hide(it)
            i++
        }
        tabViewList[0].setBackgroundColor(Color.parseColor("#CBFFC6"))
        fragmentTransaction.show(fragmentList[0])
        // Committing now runs the transaction at once, so the fragments exist before the observers
        // and requests below start; allowing state loss avoids an exception if state was already
        // saved.
        fragmentTransaction.commitNowAllowingStateLoss()
        binding.tab1.setOnClickListener(this)
        binding.tab2.setOnClickListener(this)
        binding.tab3.setOnClickListener(this)
        binding.tab4.setOnClickListener(this)
        binding.tab5.setOnClickListener(this)
        // Each order string emitted by payModel is handed straight to payV2, and the boolean in
        // its callback alone decides success. On success, SuccessActivity receives text built from
        // userNo and a plan label chosen by model.isPayMonth.
        payModel.aliPay.observe(this) {
            ALiPayUtils.payV2(this, it, true) { map, s ->
                if (s) {
                    ToasterUtils.success("支付成功")
                    val s1 = if (model.isPayMonth) "连续包年" else "连续包月"
                    startActivity(
                        Intent(
                            mActivity,
                            SuccessActivity::class.java
                        ).putExtra("content", "巧学号：$userNo\n会员类型：$s1\n会员顾问：巧学官方客服")
                    )
                } else {
                    ToasterUtils.warning("支付失败")
                }
            }
        }

        // This count only matters for users without VIP: for example, 51 opens the upgrade dialog,
        // while 50 or less only runs the history-VIP check.
        model.yhltsl.observe(this) {
            if (!userVip) {
                if (it > 50) {
                    openSpace()
                } else {
                    model.isHistoryVip {}
                }
            }
        }
        refresh()
        // On an IO thread, this deletes everything inside the parent folder of the pictures path;
        // the boolean result is not used.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                return FileUtils.deleteAllInDir(File(getPicturesPath()).parentFile)
            }

            override fun onSuccess(result: Boolean?) {

            }
        })
        // Passing the launch intent here lets a start with id "qr" open the scanner right away.
        openShortcut(intent)
        // These requests fire once for each creation of the activity; onResume handles the work
        // that repeats on every return.
        model.loinTime()
        model.getUserLTSL()
        model.dictDataSelectList()
        updateTab()
    }

    /**
     * A result that is not OK, or that has no data, is dropped before the request code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            if (requestCode == REQUEST_CODE_SCAN_ONE) {
                // If the "SCAN_RESULT" extra is missing, the is-check fails and the whole result
                // is silently ignored.
                val scanResult: Any? = data.getParcelableExtra("SCAN_RESULT") as HmsScan?
                if (scanResult is HmsScan) {
                    try {
                        val originalValue = scanResult.originalValue
                        LogUtils.error("扫描结果: $originalValue")
                        // The scanned text must hold at least three comma-separated fields: a
                        // Base64 title, an index, and a flag. For example, "<base64>,3,1" opens
                        // CorrectingActivity at index 3 (the printed paper's question index, from
                        // 0), and any flag other than "1" opens CorrectingActivity2. With fewer
                        // fields or an index that is no number, the catch below warns the user.
                        val split = originalValue.split(",")
                        val decodeBase64: String = split[0].getDecodeBase64()
                        val s: Int = split[1].toInt()
                        val areEqual = split[2] == "1"
                        // The activity launch happens only when getPaper calls back, and the same
                        // parsed title and index go into whichever activity the flag selects.
                        model.getPaper(areEqual, decodeBase64) {
                            if (areEqual) {
                                startActivity(
                                    Intent(
                                        mActivity,
                                        CorrectingActivity::class.java
                                    )
                                        .putExtra("title", decodeBase64).putExtra("index", s)
                                        .putExtra("home", true)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        mActivity,
                                        CorrectingActivity2::class.java
                                    )
                                        .putExtra("title", decodeBase64).putExtra("index", s)
                                        .putExtra("home", true)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToasterUtils.warning("二维码无法识别")
                    }
                }
            }
        }
    }

    /**
     * Initialised when the activity is constructed, so the list is ready before onCreate adds its
     * entries; index 3 is the tab that needs a login.
     */
    private val fragmentList =
        arrayListOf<ViewBindingFragment<out ViewBinding>>(
            HomeFragment(),
            DCBFragment(),
            BreakThroughFragment(),
            PlanToStudyFragment(),
            MineFragment(),
        )

    /**
     * Only the id "qr" triggers anything; a null intent, a missing id or any other value does
     * nothing.
     */
    private fun openShortcut(intent: Intent?) {
        intent?.apply {
            when (getStringExtra("id")) {
                "qr" -> {
                    openQR()
                }
            }
        }
    }

    /**
     * With CAMERA already granted, this goes straight to openCamera. Otherwise an explanation
     * dialog comes first, and the request starts only from its confirm action. The camera opens
     * only when every requested permission is granted. A denial shows a toast and sends the user
     * to the permission settings page.
     */
    fun checkCameraPermissionsAndOpen(mode: Int) {
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            openCamera(mode)
        } else {
            HintDialog6(
                "相机权限",
                "“" + AppUtils.getAppName() + "”需要相机权限用于拍照和去手写。",
                sure = {
                    XXPermissions.with(this@MainActivity)
                        .permission(Manifest.permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                if (allGranted) {
                                    openCamera(mode)
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                super.onDenied(permissions, doNotAskAgain)
                                ToasterUtils.info("请先获取权限")
                                XXPermissions.startPermissionActivity(mActivity)
                            }
                        })
                },
            ).show(supportFragmentManager)
        }
    }

    /**
     * The count of selected subjects treats a null userSubject or null contents as 0, which shows
     * the add-subject dialog. Otherwise the asynchronous VIP check decides between CameraActivity
     * and the upgrade dialog. Its third argument is true only for modes 1 and 5.
     */
    fun openCamera(mode: Int) {
        if ((userSubject?.contents?.filter { it.isSelected }?.size
                ?: 0) == 0
        ) {
            HintDialog6(
                "请先添加一个科目",
                "录题前需要存在一个科目",
                "放弃录题",
                "点击添加",
                sure = {
                    startActivity(Intent(this, SubjectManagementActivity::class.java))
                }
            ).show(supportFragmentManager)
        } else {
            model.isVip {
                if (it) {
                    CameraActivity.start(mActivity, mode, mode == 1 || mode == 5)

                } else {
                    openSpace()
                }
            }
        }
    }

    /**
     * Only QR and DataMatrix codes are accepted, and the result comes back through
     * onActivityResult under REQUEST_CODE_SCAN_ONE.
     */
    fun openQR() {
        //二维码扫描
        val options = HmsScanAnalyzerOptions.Creator()
            .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
            .create()
        ScanUtil.startScan(
            this,
            REQUEST_CODE_SCAN_ONE,
            options
        )
    }

    /**
     * On every resume while logged out, LoginActivity is opened again.
     */
    override fun onResume() {
        super.onResume()
        MMKVUtils.getInt("camera_problem_lrtmsl")
        gotoVip()
        if (isLogin) {
            // The flag is cleared before register is called, so registration is tried at most
            // once, whatever register then does.
            if (isFirstLogin) {
                isFirstLogin = false
                xmsjsbModel.register()
            }
            getUserVipData()
            getGradeAndControl()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * When controlDetail calls back, updateTab runs again.
     */
    fun getGradeAndControl() {
        model.getNeedRecommend {}
        model.controlDetail {
            updateTab()
        }
    }

    private fun updateTab() {
        val displayLevel = educationLevelDisplay ?: ""
        if (displayLevel.isNotEmpty()) {
            displayLevel == "99"
        }
    }

    fun getUserVipData() {
        model.getUserVip()
    }

    /**
     * For non-VIP users, cacheVipCount works as a one-shot switch. The value 1 starts a monthly
     * payment request and moves to 2, so later resumes skip it, and 0 or 2 do nothing. The payment
     * result arrives through the aliPay observer set up in onCreate.
     */
    private fun gotoVip() {
        if (!userVip) {
            try {
                if (model.cacheVipCount != 0) {
                    if (model.cacheVipCount == 1) {
                        model.cacheVipCount = 2
                        if (isLogin) {
                            payModel.aliPayMonthly("1a11111111111111111111111111111111")
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The task is moved to the background instead of the activity finishing, so the fragments and
     * their state stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return binding.root
    }

    fun login() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun showCameraHint() {
        vibrator()
    }

    //刷新逻辑
    private fun refresh() {
        if (!isFirst) {
            // Example: installed version 21 with a stored update version of 22 shows the dialog
            // and returns early, so no auth token and no area request. A stored update version of
            // 21 clears the update fields. If appVersionCode was 20, it becomes 21 and the user is
            // logged out.
            val installedVersionCode = AppUtils.getAppVersionCode().toLong()
            if (appUpdateVersionCode > installedVersionCode) {//下载更新结束，如果没有更新则重新显示更新弹窗
                showUpdateDialog()
                model.getAppVersion {}
                return
            } else {
                if (appUpdateVersionCode == installedVersionCode) {//安装成功，重置更新下载链接和更新版本
                    appUpdateVersionCode = 0
                    apkDownloadPath = ""
                }
                if (appVersionCode < installedVersionCode) {//新版本安装成功，版本号更新
                    appVersionCode = installedVersionCode
                    exitLogin()
                }
            }
            model.getAppVersion {
                showUpdateDialog()
            }
            // GlobalScope ties this token fetch to no lifecycle, so it can finish after the
            // activity is gone; the result is written into baiduToken.
            GlobalScope.launch(Dispatchers.IO) {
                val auth = AuthService.getAuth()
                baiduToken = auth
            }
        }
        // The area request also runs on a first launch, but not after the early return above.
        if (isLogin) {
            model.getArea()
        }
    }

    private fun showUpdateDialog() {
        UpdateDialog().show(supportFragmentManager)
    }

    /**
     * The dialog's confirm action opens PayVipActivity.
     */
    private fun openSpace() {
        SpaceDialog({
            startActivity(Intent(mActivity, PayVipActivity::class.java))
        }).show(supportFragmentManager)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tab1 -> {
                selectFragment(0)
            }
            R.id.tab2 -> {
                selectFragment(1)
            }
            R.id.tab3 -> {
                selectFragment(2)
            }
            // When logged out, this tab opens the login screen and leaves the current selection
            // unchanged.
            R.id.tab4 -> {
                if (!isLogin) {
                    login()
                    return
                }
                selectFragment(3)
            }
            R.id.tab5 -> {
                selectFragment(4)
            }
        }
    }

    /**
     * Selecting the current tab does nothing. Example: going from 0 to 2 colours tab 2 and clears
     * tab 0, shows fragment 2, hides fragment 0 and sets nowPosition to 2. A position outside 0 to
     * 4 throws an index exception.
     */
    fun selectFragment(position: Int) {//底部tab fragment切换
        if (position == nowPosition) {
            return
        }
        tabViewList[position].setBackgroundColor(Color.parseColor("#CBFFC6"))
        tabViewList[nowPosition].setBackgroundResource(R.color.trans)
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.show(fragmentList[position])
        fragmentTransaction.hide(fragmentList[nowPosition])
        nowPosition = position
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    fun checkIsNeedRecommend(): Boolean {
        return false
    }

}
