/*
 * Runs the app's main screen. It swaps HomeFragment, BreakThroughFragment, DCBFragment,
 * PlanToStudyFragment and MineFragment in flContent by hiding and showing them, so each fragment
 * is created once and kept alive. Five footer bars can drive the tabs, and setFooter decides which
 * of them is visible from the stored modeType. A click on any footer moves the other footers to
 * the same item and then routes through onItemClick, or through onItemClickForPure for the pure
 * footer. Lifecycle callbacks check for an app update, time usage until the one-time mode-select
 * prompt has been handled, and load the speech key.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.VibrateUtils
import com.welvalor.memorizewords.bean.TXSetting
import com.welvalor.memorizewords.databinding.ActivityMainBinding
import com.welvalor.memorizewords.dialog.ModeSelectDialog
import com.welvalor.memorizewords.dialog.UpdateDialog2
import com.welvalor.memorizewords.fragment.BreakThroughFragment
import com.welvalor.memorizewords.fragment.DCBFragment
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.fragment.MineFragment
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.appUpdateVersionInfo
import com.welvalor.memorizewords.mmkv.apkDownloadPath
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.memorizewords.mmkv.isFirst
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.isTipModeSelect
import com.welvalor.memorizewords.mmkv.microsoftTTSAppKey
import com.welvalor.memorizewords.mmkv.modeSwitchList
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.reviewMode
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.setIsTipModeSelect
import com.welvalor.memorizewords.mmkv.throughMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.MainActivityModel
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.utils.MicrosoftTTSUtils
import com.welvalor.memorizewords.utils.UsageStatsUtils
import com.evrorel.extension.getAppVersionCode
import java.util.Objects

class MainActivity : BaseActivity2<ActivityMainBinding>() {
    /**
     * Shared view-model: getBaseModel hands it to the base class, and all network calls here
     * (settings, membership, dictionaries, app version) go through it.
     */
    private val model: MainActivityModel by viewModels()
    /**
     * Each tab fragment is built on first access and then only hidden or shown, never replaced, so
     * its state survives tab changes.
     */
    private val homeFragment by lazy {
        HomeFragment()
    }
    private val searchFragment by lazy {
        BreakThroughFragment()
    }
    private val dcbFragment by lazy {
        DCBFragment()
    }
    private val mineFragment by lazy {
        MineFragment()
    }
    private val planToStudyFragment by lazy {
        PlanToStudyFragment()
    }

    /**
     * The "exit" extra resets the shared RetrofitClient and closes this screen. The
     * "isfromshortcuts" extra acts as if the word tab had been tapped on whichever footer applies.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("exit", false) == true) {
            RetrofitClient.instance.reset()
            finish()
        }
        if (intent?.getBooleanExtra("isfromshortcuts", false) == true) {
            onItemClickForCall(1)
        }
    }

    /**
     * 随机模式 拼写   通过  快捷方式唤起
     */

    private fun onItemClickForCall(position: Int) {
        // Simulates a tap on the word item. modeType 1 taps the island footer and 2 taps the
        // castle footer. Any other game mode value, and non-game mode, taps the standard
        // footerView.
        if (isGameMode) {
            when (modeType) {
                1 -> {
                    viewBinding.footerView4gameIsland?.viewBinding?.slivWord?.callOnClick()
                }

                2 -> {
                    viewBinding.footerView4gameCastle.viewBinding?.slivWord?.callOnClick()
                }

                else -> {
                    viewBinding.footerView.wordClick.callOnClick()
                }
            }
        } else {
            viewBinding.footerView.wordClick.callOnClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Usage tracking and Msc setup are started before any UI work.
        UsageStatsUtils.onCreate()
        MyApplication.initializeMsc(this)
        // When either review flag is set, throughMode is turned off before the first fragment is
        // shown.
        if (reviewModeAndLatestVersion || MMKVUtils.getBoolean("IS_PLAY_OPERATE_DOC_VIDEO")) {
            throughMode = false
        }
        // Home is added directly, which also gives currentFragment its first value. This must
        // happen before any showFragment call reads currentFragment.
        showFirstFragment(homeFragment)

        // Each footer's listener moves the other four footers to item i, so whichever footer
        // becomes visible later shows the same selection.
        viewBinding.footerView.setOnItemClickListener { view, view1, i, l ->
            viewBinding.footerView4gameCastle.setSelectedItem(i)
            viewBinding.footerView4gameIsland.setSelectedItem(i)
            viewBinding.footerView4gameSimplest.setSelectedItem(i)
            viewBinding.footerViewForPure.setSelectedItem(i)
            onItemClick(i)
        }
        viewBinding.footerView4gameCastle.setOnItemClickListener { view, view1, i, l ->
            viewBinding.footerView.setSelectedItem(i)
            viewBinding.footerView4gameIsland.setSelectedItem(i)
            viewBinding.footerView4gameSimplest.setSelectedItem(i)
            viewBinding.footerViewForPure.setSelectedItem(i)
            onItemClick(i)
        }
        viewBinding.footerView4gameIsland.setOnItemClickListener { view, view1, i, l ->
            viewBinding.footerView.setSelectedItem(i)
            viewBinding.footerView4gameCastle.setSelectedItem(i)
            viewBinding.footerView4gameSimplest.setSelectedItem(i)
            viewBinding.footerViewForPure.setSelectedItem(i)
            onItemClick(i)
        }
        viewBinding.footerView4gameSimplest.setOnItemClickListener { view, view1, i, l ->
            viewBinding.footerView.setSelectedItem(i)
            viewBinding.footerView4gameCastle.setSelectedItem(i)
            viewBinding.footerView4gameIsland.setSelectedItem(i)
            viewBinding.footerViewForPure.setSelectedItem(i)
            onItemClick(i)
        }
        // The pure footer uses onItemClickForPure, where tab 2 opens PlanToStudyFragment instead
        // of DCBFragment.
        viewBinding.footerViewForPure.setOnItemClickListener { view, view1, i, l ->
            viewBinding.footerView.setSelectedItem(i)
            viewBinding.footerView4gameCastle.setSelectedItem(i)
            viewBinding.footerView4gameIsland.setSelectedItem(i)
            viewBinding.footerView4gameSimplest.setSelectedItem(i)
            onItemClickForPure(i)
        }
        refresh()
        model.loinTime()
        // Stores a default all-zero TXSetting the first time, so later readers find a value.
        if (currentTXSetting == null) {
            currentTXSetting = TXSetting(0, 0, 0, 0)
        }



        queryModeSwitchList()
        model.getHomeSetting {}
    }

    /**
     * Last tab position chosen, set even when the login redirect stops the switch.
     * showOrHideModeSwitch reads it, and it starts at 0 to match the home fragment added in
     * onCreate.
     */
    var clickFragmentPosi = 0
    private fun onItemClick(position: Int) {
        clickFragmentPosi = position
        showOrHideModeSwitch()
        when (position) {
            0 -> {
                selectTab(position, homeFragment)
            }

            1 -> {
                // Tabs 1 and 2 need a logged-in user. Without one, LoginActivity opens and
                // currentFragment stays as it was. Tabs 0 and 3 are always reachable.
                if (!isLogin()) {
                    login()
                    return
                }
                selectTab(position, searchFragment)
            }

            2 -> {
                if (!isLogin()) {
                    login()
                    return
                }
                selectTab(position, dcbFragment)
            }

            3 -> {
                selectTab(position, mineFragment)
            }
        }
    }

    private fun showOrHideModeSwitch() {
        // The floating mode-switch window is shown only while the home tab (position 0) is
        // selected, and hidden on every other tab.
        if (clickFragmentPosi == 0) {
            MyApplication.easyWindowActivityLifecycleCallbacks.isShowModeSwitch(true, mActivity)
        } else {
            MyApplication.easyWindowActivityLifecycleCallbacks.isShowModeSwitch(false, mActivity)
        }

    }

    private fun onItemClickForPure(position: Int) {
        // Same routing as onItemClick except that position 2 shows planToStudyFragment.
        clickFragmentPosi = position
        showOrHideModeSwitch()

        when (position) {
            0 -> {
                selectTab(position, homeFragment)
            }

            1 -> {
                if (!isLogin()) {
                    login()
                    return
                }
                selectTab(position, searchFragment)
            }

            2 -> {
                if (!isLogin()) {
                    login()
                    return
                }
                selectTab(position, planToStudyFragment)
            }

            3 -> {
                selectTab(position, mineFragment)
            }
        }
    }

    private fun prepareLoginState() {
    }

    override fun onStart() {
        super.onStart()
        // Usage timing starts here and stops in onStop under the same three conditions. Time is
        // therefore only counted for a logged-in user until the mode-select prompt is marked done
        // or the review flag is set.
        if (isLogin() && !isTipModeSelect && !reviewModeAndLatestVersion) {
            UsageStatsUtils.onStart_onStop(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Settings, footer and mode-switch visibility are refreshed on every return to this
        // screen, not only on creation.
        model.getHomeSetting {}
        showOrHideModeSwitch()
        setFooter()
        if (isLogin()) {
            prepareLoginState()
            prepareUserData()
            model.userGetIsMember({
            })
            model.getUserExtension({
                // setFooter runs again once user extension data arrives, because that data may
                // change modeType.
                setFooter()
            })
            // The one-time mode prompt applies only while it has not yet been handled and the
            // review flag is off.
            if (!isTipModeSelect && !reviewModeAndLatestVersion) {
                // The threshold 60 * 60 * 1000 = 3,600,000 ms is one hour of accumulated use. A
                // user already in game mode is just marked as prompted; otherwise the dialog asks
                // for a mode.
                if (UsageStatsUtils.getUserUsedTimes() > 60 * 60 * 1000) {
                    if (isGameMode) {
                        setIsTipModeSelect()
                    } else {
                        ModeSelectDialog(
                            mActivity
                        ) { mode: Int ->
                            setIsTipModeSelect()
                            // The chosen mode is sent as a string in the third argument. Only
                            // after this call's callback does the UI switch: isGameMode becomes
                            // true for any mode except 99, the footer is rebuilt, and the current
                            // fragment re-lays itself out.
                            model.virtualShopEditInterest(
                                null,
                                null,
                                mode.toString(),
                                null,
                                null,
                                null
                            ) {
                                isGameMode =
                                    mode != 99
                                setFooter()
                                if (currentFragment is HomeFragment)
                                    (currentFragment as HomeFragment).initAndSwitchLayout()
                                if (currentFragment is MineFragment)
                                    (currentFragment as MineFragment).initAndSwitchLayout1()
                                if (currentFragment is BreakThroughFragment)
                                    (currentFragment as BreakThroughFragment).setTopColor()
                            }
                        }.show()
                    }
                } else {
                    // Below the one-hour mark the footer and the current fragment's layout are
                    // still refreshed, so a modeType change elsewhere shows up.
                    setFooter()
                    if (currentFragment is HomeFragment)
                        (currentFragment as HomeFragment).initAndSwitchLayout()
                    if (currentFragment is MineFragment)
                        (currentFragment as MineFragment).initAndSwitchLayout1()
                    if (currentFragment is BreakThroughFragment)
                        (currentFragment as BreakThroughFragment).setTopColor()
                }


            }
        } else {
            // A logged-out user is sent to login on every resume.
            login()
        }

        // Runs on every resume but does nothing once speech synthesis has initialised.
        queryMicroTTSAppKey()
    }

    /**
     * 查询 微软TTSAppKey
     */
    private fun queryMicroTTSAppKey() {
        if (!MicrosoftTTSUtils.isInitSuccess) {
            // Only the first entry's dictValue is used. It is cached in MMKV and then used to set
            // up speech. A null or empty list leaves speech uninitialised.
            model.dictDataSelectType("audiobook", { data ->
                data?.getOrNull(0)?.dictValue?.let { value ->
                    microsoftTTSAppKey = value
                    MicrosoftTTSUtils.setSpeechSubscriptionKey(value)
                    MicrosoftTTSUtils.init(mActivity)
                }
            }, {
                // On failure the key cached by an earlier success is used, if it is not empty.
                microsoftTTSAppKey?.takeIf { it.isNotEmpty() }?.let { key ->
                    MicrosoftTTSUtils.setSpeechSubscriptionKey(key)
                    MicrosoftTTSUtils.init(mActivity)
                }
            })
        }
    }

    private fun queryModeSwitchList() {
        model.dictDataSelectType("backdropType", {
            // Null entries are dropped and the result is stored as modeSwitchList. A null response
            // stores null.
            modeSwitchList = it?.filterNotNullTo(ArrayList())
        }, {
            // On failure the same query is issued again, so it repeats until the success callback
            // runs.
            queryModeSwitchList()
        })
    }

    private fun prepareUserData() {
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so each counted start is paired with a stop.
        if (isLogin() && !isTipModeSelect && !reviewModeAndLatestVersion) {
            UsageStatsUtils.onStart_onStop(false)
        }
    }

    override fun getBaseModel(): BaseModel = model
    fun setFooter() {
        // Any modeType other than 99 counts as game mode, including 4. The view visibilities below
        // are then derived step by step, with later steps overriding earlier ones.
        isGameMode = modeType != 99
        viewBinding.viewLine.visibility =
            when (modeType) {
                1, 2, 3 -> View.GONE
                else -> View.VISIBLE
            }
        // The standard footer follows the divider line: hidden for modes 1–3 and visible
        // otherwise, until the overrides below.
        viewBinding.footerView.visibility = viewBinding.viewLine.visibility
        LogUtils.error("viewBinding.footerView.visibility" + viewBinding.footerView.visibility)
        viewBinding.footerView4gameIsland.visibility =
            if (modeType == 1) View.VISIBLE else View.GONE
        viewBinding.footerView4gameCastle.visibility =
            if (modeType == 2) View.VISIBLE else View.GONE
        // Mode 3 turns the standard footer and line back on. For example, modeType 3 ends with
        // footerView and viewLine visible and the island, castle, simplest and pure footers
        // hidden.
        if (modeType == 3
        ) {
            viewBinding.footerView4gameSimplest.visibility = View.GONE
            viewBinding.footerView.visibility = View.VISIBLE
            viewBinding.viewLine.visibility = View.VISIBLE
        }
        // In every branch footerView4gameSimplest ends hidden.
        if (viewBinding.footerView.visibility == View.VISIBLE || modeType == 1 || modeType == 2 ) {
            viewBinding.footerView4gameSimplest.visibility = View.GONE
        }
        // Mode 4 hides the other footers and the line and shows only the pure footer. Every other
        // mode hides the pure footer. For example, 99 leaves footerView and viewLine visible and
        // the rest hidden.
        if (modeType == 4) {
            viewBinding.footerView4gameIsland.visibility = View.GONE
            viewBinding.footerView4gameCastle.visibility = View.GONE
            viewBinding.footerView.visibility = View.GONE
            viewBinding.viewLine.visibility = View.GONE
            viewBinding.footerViewForPure.visibility = View.VISIBLE
        } else {
            viewBinding.footerViewForPure.visibility = View.GONE
        }
    }


    /**
     * mode为1、2、3、99时修改对应footerView默认选中的item为首页
     */
    private fun switchMode() {
        when (modeType) {
            1 -> {
                viewBinding.footerView4gameIsland.setSelectedItem(0)
            }

            2 -> {
                viewBinding.footerView4gameCastle.setSelectedItem(0)
            }

            3 -> {
                viewBinding.footerView4gameSimplest.setSelectedItem(0)
            }

            99 -> {
                viewBinding.footerView.setSelectedItem(0)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, exit: Boolean = false) {
            // Passing exit = true to a running instance reaches onNewIntent, which resets the
            // client and finishes.
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("exit", exit))
        }

        @JvmStatic
        fun startActivityForShortcut(context: Context, isfromshortcuts: Boolean = false) {
            context.startActivity(
                Intent(
                    context,
                    MainActivity::class.java
                ).putExtra("isfromshortcuts", isfromshortcuts)
            )
        }
    }

    fun login() {
        LoginActivity.start(mActivity)
    }

    /**
     * 刷新app是否需要更新
     */
    private fun refresh() {
        // Update checking is skipped on the first launch.
        if (!isFirst()) {
            val currentAppVersion = getAppVersionCode(this)
            // A missing or non-numeric stored version becomes 0, which never exceeds the installed
            // code.
            val newVersionInfoVersionCode = appUpdateVersionInfo?.newVersion?.toLongOrNull() ?: 0L
            if (newVersionInfoVersionCode > currentAppVersion) {//判断MMKV中存储的APK需要更新的版本号是否比当前版本的版本号大
                // A stored newer version shows the dialog at once (unless reviewMode), then still
                // refreshes version info. For example, stored "105" against installed 104 shows it
                // immediately.
                if (!reviewMode) showUpdateDialog()
                model.getAppVersion {

                }
            } else {
                // Otherwise the saved download path is cleared, and the dialog waits until the
                // version fetch calls back.
                apkDownloadPath = ""
                model.getAppVersion {
                    if (!reviewMode) showUpdateDialog()
                }
            }
        }
    }

    /**
     * 显示 更新 dialog
     */
    private fun showUpdateDialog() {
        // UpdateDialog2 is shown through this activity's supportFragmentManager.
        UpdateDialog2().show(supportFragmentManager)
    }

    private fun timer(method: () -> Unit) {
        System.nanoTime()
        method()
        System.nanoTime()
        Objects.toString(method.javaClass)
    }

    private fun showFirstFragment(fragment: Fragment) {
        try {
            // currentFragment is assigned before the add, so the lateinit field is set even if the
            // transaction throws. The exception is only printed.
            currentFragment = fragment
            supportFragmentManager.beginTransaction().apply {
                add(viewBinding.flContent.id, currentFragment)
                commitAllowingStateLoss()
            }
            // Runs the commit synchronously, so the fragment is attached before the listeners and
            // the rest of onCreate run.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Holds the fragment now shown in flContent. onResume inspects its type to refresh layouts.
     */
    lateinit var currentFragment: Fragment
    private fun showFragment(fragment: Fragment) {
        try {
            // Tapping the tab already on screen does nothing: no vibration and no transaction.
            if (fragment.isVisible) return
            VibrateUtils.vibrate(25)
            supportFragmentManager.beginTransaction().run {
                // The old fragment must be hidden before the reference is swapped. A fragment seen
                // before is shown again; a new one is added once.
                hide(currentFragment)
                currentFragment = fragment
                if (fragment.isAdded) {
                    show(fragment)
                } else {
                    add(viewBinding.flContent.id, currentFragment)
                }
                commitAllowingStateLoss()
            }
            // Applies the switch immediately, so isVisible and isAdded are current for the next
            // tap.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    private fun selectTab(selectedItem: Int, fragment: Fragment) {
        showFragment(fragment)
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // fragments stay alive.
        moveTaskToBack(true)
    }

    fun getHomeFragmentForModeSwitch(): HomeFragment {
        // Returns the same lazy instance that onCreate showed, for callers handling mode switches.
        return homeFragment
    }
}
