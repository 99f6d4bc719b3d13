/*
 * Base for activities built from a container view or a layout. onCreate sets the content, sets up
 * the system bars through ImmersionBar from overridable properties, and ties a GifLoadingDialog to
 * the subclass model's loading LiveData. showLoading and hideLoading share the loading field, so
 * this class tracks only one dialog at a time. onDestroy dismisses that dialog.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.actor.myandroidframework.activity.ActorBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.memorizewords.dialog.GifLoadingDialog
import com.welvalor.memorizewords.model.BaseModel

abstract class BaseActivity : ActorBaseActivity() {
    private var loading: GifLoadingDialog? = null
    
    protected fun showLoading() {
        try {
            // Any existing dialog is dismissed and cleared before a new one is shown, so repeated
            // calls replace the dialog instead of stacking a second one.
            if (loading != null) hideLoading()
            if (loading == null) loading = GifLoadingDialog(this).run {
                show()
                this
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    protected fun hideLoading() {
        try {
            loading?.dismiss()
            loading = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A container view takes precedence over layoutRes; if both are null, no content view is
        // set here.
        getContainer()?.let {
            setContentView(it)
        } ?: layoutRes?.let { setContentView(it) }
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this, false)
            .statusBarColorInt(statusBarColor)
            .statusBarDarkFont(statusBarDarkFont)
            .navigationBarColorInt(navigationBarColor)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarView(getStatusBarView())
            .init()
        // The observer is bound to this activity's lifecycle: true shows the dialog and false
        // hides it. A null model or null loading LiveData means no observer is registered.
        getBaseModel()?.loading?.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }
    
    open val layoutRes: Int? get() = null
    open fun getContainer(): View? = null
    abstract fun getBaseModel(): BaseModel?
    
    override fun onResume() {
        super.onResume()
    }
    
    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
    
    /**
     * Alpha is zero, so the default status bar color is fully transparent.
     */
    open val statusBarColor get() = 0x00FFFFFF
    open val statusBarDarkFont get() = true
    open val navigationBarColor get() = Color.WHITE
    open fun getStatusBarView(): View? = null
}
