/*
 * Base screen that sets its content view, styles the status and navigation bars, and shows one of
 * two loading dialogs, kept exclusive of each other. Subclasses supply the layout, bar colors and
 * an optional CoreModel through the open getters, and onCreate reads them once. A model's loading
 * LiveData and the framework's network-loading hooks both drive showLoading and hideLoading.
 * onDestroy dismisses whatever dialog is left.
 */
package com.welvalor.qxb.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.activity.ActorBaseActivity
import com.blankj.utilcode.util.VibrateUtils
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class BaseActivity : ActorBaseActivity() {

    fun vibrator() {
        VibrateUtils.vibrate(30)
    }

    /**
     * Each show method first clears the other field, so these two are kept from showing together.
     */
    private var loading: GifLoadingDialog? = null
    private var loading2: GifLoadingDialog? = null

    fun showLoading() {
        try {
            // With all=true this also runs hideLoading(false), so a dialog already held in loading
            // is dismissed and a new one is shown on every call.
            hideLoading2()
            if (loading == null) {
                loading = GifLoadingDialog()
                loading?.show(supportFragmentManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The all flag stops the mutual recursion: the outer call passes false to the other hide
     * method so it does not call back here.
     */
    fun hideLoading(all: Boolean = true) {
        try {
            if (all) hideLoading2(false)
            loading?.dismissAllowingStateLoss()
            loading = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading2() {
        try {
            hideLoading()
            if (loading2 == null) {
                loading2 = GifLoadingDialog()
                loading2?.show(supportFragmentManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading2(all: Boolean = true) {
        try {
            if (all) hideLoading(false)
            loading2?.dismissAllowingStateLoss()
            loading2 = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view from getContainer wins over getLayoutRes; if both are null, no content view is
        // set.
        val container = getContainer()
        if (container != null) {
            setContentView(container)
        } else {
            val layoutRes = getLayoutRes()
            if (layoutRes != null) {
                setContentView(layoutRes)
            }
        }
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this, false).run {
            statusBarColorInt(getStatusBarColor())
            statusBarDarkFont(getStatusBarDarkFont())
            navigationBarColorInt(getNavigationBarColor())
            autoNavigationBarDarkModeEnable(true)
            statusBarView(getStatusBarView())
            init()
        }
        // The observer runs only while this activity is at least started; true shows the first
        // dialog, and false hides both.
        getBaseModel()?.loading?.observe(this) { show ->
            if (show) showLoading() else hideLoading()
        }
    }

    override fun showNetWorkLoadingDialog() {
        super.showNetWorkLoadingDialog()
        showLoading()
    }

    override fun dismissNetWorkLoadingDialog() {
        super.dismissNetWorkLoadingDialog()
        hideLoading()
    }

    override fun onDestroy() {
        // The default all=true dismisses both dialogs before the base teardown.
        hideLoading()
        super.onDestroy()
    }

    open fun getLayoutRes(): Int? {
        return null
    }

    open fun getContainer(): View? {
        return null
    }

    /**
     * The alpha byte is 0x00, so the status bar is fully transparent.
     */
    open fun getStatusBarColor(): Int {
        return 0x00FFFFFF
    }

    open fun getStatusBarDarkFont(): Boolean {
        return true
    }

    open fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    open fun getStatusBarView(): View? {
        return null
    }

    open fun getBaseModel(): CoreModel? {
        return null
    }
}
