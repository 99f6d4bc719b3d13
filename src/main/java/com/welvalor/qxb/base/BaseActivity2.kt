/*
 * Gives screens whose content comes from ViewBindingActivity with binding type VB the same bar
 * styling and two-dialog loading scheme as the plain base screen, so there are no layout or
 * container getters. onCreate clears the window background, applies the bar settings from the open
 * getters, then links an optional CoreModel's loading LiveData to the dialogs. onDestroy dismisses
 * both.
 */
package com.welvalor.qxb.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.actor.myandroidframework.activity.ViewBindingActivity
import com.blankj.utilcode.util.VibrateUtils
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class BaseActivity2<VB : ViewBinding?> : ViewBindingActivity<VB>() {

    fun vibrator() {
        VibrateUtils.vibrate(30)
    }

    private var loading: GifLoadingDialog? = null
    private var loading2: GifLoadingDialog? = null

    fun showLoading() {
        try {
            // Hiding with all=true also drops the current loading dialog, so this always ends with
            // a freshly created one.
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
     * Passing false into hideLoading2 keeps the two hide methods from calling each other without
     * end.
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
        window.setBackgroundDrawable(null)
        // ImmersionBar applies the collected settings only when init() runs, so that call stays
        // last.
        ImmersionBar.with(this, false).run {
            statusBarColorInt(getStatusBarColor())
            statusBarDarkFont(getStatusBarDarkFont())
            navigationBarColorInt(getNavigationBarColor())
            autoNavigationBarDarkModeEnable(true)
            statusBarView(getStatusBarView())
            init()
        }
        // A null model means no observer; a true value shows the dialog, and false hides both.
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
        // Dismisses both dialogs before the base class tears down the activity.
        hideLoading()
        super.onDestroy()
    }

    open fun getStatusBarColor(): Int {
        // Transparent white: the top byte 0x00 is the alpha.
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
