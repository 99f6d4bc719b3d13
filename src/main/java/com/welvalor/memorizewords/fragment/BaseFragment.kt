/*
 * Base for the app's fragments: shows and hides one GIF loading dialog, driven by the loading flag
 * of the view model each subclass returns from getBaseModel. It also maps hide and show changes to
 * onPause and onResume, and dismisses the dialog when the view is destroyed.
 */
package com.welvalor.memorizewords.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.actor.myandroidframework.fragment.ViewBindingFragment
import com.welvalor.memorizewords.dialog.GifLoadingDialog
import com.welvalor.memorizewords.model.BaseModel

import android.app.Activity

abstract class BaseFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {
    private var loading: GifLoadingDialog? = null

    protected fun showLoading() {
        try {
            // An existing dialog is dismissed and cleared first, so a repeated call replaces it
            // with a fresh dialog instead of stacking a second one.
            if (loading != null) {
                hideLoading()
            }
            if (loading == null) {
                loading = GifLoadingDialog(requireActivity())
                loading?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        try {
            loading?.dismiss()
            loading = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle. A subclass that returns null gets no
        // automatic loading dialog.
        getBaseModel()?.loading?.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
    }

    abstract fun getBaseModel(): BaseModel?

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not move the lifecycle, so the pause and resume callbacks
        // are invoked by hand. BreakThroughFragment relies on this to recolor its header in
        // onResume.
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    /**
     * fragment销毁时隐藏加载框
     */
    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    fun <T : Activity> startActivity(activityClazz: Class<T>) {
        super.startActivity(Intent(mActivity, activityClazz))
    }
}
