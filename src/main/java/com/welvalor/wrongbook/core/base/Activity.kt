/*
 * Base screen that sets its content, bar styling and loading overlay from overridable hooks during
 * onCreate, so subclasses override getContainer, getBaseModel and the bar getters instead of
 * repeating setup. The model's loading LiveData drives showLoading and hideLoading, which share
 * one nullable dialog field that onDestroy clears. Resume and pause are reported to AppLog.
 */
package com.welvalor.wrongbook.core.base

import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.applog.AppLog
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class Activity : AppCompatActivity() {

    /**
     * Resolved on first use, once the activity has a context.
     */
    private val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrator() {
        // A new thread is started on each call, so the caller does not block on the system
        // service.
        Thread {
            vibrator.vibrate(25)
        }.start()
    }

    private var loading: GifLoadingDialog? = null

    fun showLoading() {
        try {
            // The null check keeps repeated true values from stacking dialogs; hideLoading resets
            // the field so the next call creates a fresh one.
            if (loading == null) {
                loading = GifLoadingDialog()
                loading?.show(supportFragmentManager, javaClass.name)
            }
        } catch (e: Exception) {
            //ignore
        }
    }

    fun hideLoading() {
        try {
            loading?.dismissAllowingStateLoss()
            loading = null
        } catch (e: Exception) {
            //ignore
        }
    }

    open fun getBaseModel(): Model? {
        return null
    }

    open fun getContainer(): View? {
        return null
    }

    /**
     * 状态栏颜色
     */
    open fun getStatusBarColor(): Int {
        return 0x00FFFFFF
    }

    /**
     * 导航栏颜色
     */
    open fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    /**
     * 状态栏字体颜色是否为深色
     */
    open fun getStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * 获取状态栏
     */
    open fun getStatusBarView(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These hooks run inside a subclass's super.onCreate call, so anything the subclass
        // assigns after that call is not yet set here.
        getContainer()?.let { value ->
            setContentView(value)
        }
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this)
            .statusBarColorInt(getStatusBarColor())
            .statusBarDarkFont(getStatusBarDarkFont())
            .navigationBarColorInt(getNavigationBarColor())
            .autoNavigationBarDarkModeEnable(true)
            .statusBarView(getStatusBarView())
            .init()
        // The activity is the owner, so observation stops when it is destroyed.
        getBaseModel()?.loading?.observe(this) { value ->
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        AppLog.onPause(this)
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

}
