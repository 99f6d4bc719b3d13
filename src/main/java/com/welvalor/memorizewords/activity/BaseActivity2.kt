/*
 * Counterpart of BaseActivity for ViewBinding activities, with the same loading dialog handling
 * and system bar setup. It sets no content view itself, and it reads the status bar view from a
 * property instead of a method.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.actor.myandroidframework.activity.ViewBindingActivity
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.memorizewords.dialog.GifLoadingDialog
import com.welvalor.memorizewords.model.BaseModel

abstract class BaseActivity2<VB : ViewBinding> : ViewBindingActivity<VB>() {
    private var loading: GifLoadingDialog? = null
    
    protected fun showLoading() {
        try {
            // Dismissing the old dialog first keeps the loading field pointing at the only dialog
            // this class has shown.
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
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this, false)
            .statusBarColorInt(statusBarColor)
            .statusBarDarkFont(statusBarDarkFont)
            .navigationBarColorInt(navigationBarColor)
            .autoNavigationBarDarkModeEnable(true)
            .statusBarView(statusBarView)
            .init()
        // true shows the dialog and false hides it. Subclasses that return null from getBaseModel
        // get no observer.
        getBaseModel()?.loading?.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }
    
    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it does not outlive its activity.
        hideLoading()
        super.onDestroy()
    }
    
    abstract fun getBaseModel(): BaseModel?
    
    open val statusBarColor get() = 0x00FFFFFF
    open val statusBarDarkFont get() = true
    open val navigationBarColor get() = Color.WHITE
    open val statusBarView: View? get() = null
}
