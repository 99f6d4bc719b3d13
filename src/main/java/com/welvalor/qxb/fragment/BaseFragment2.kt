/*
 * Gives view-binding fragments two loading dialogs that exclude each other, each shown in the
 * child fragment manager and kept in its own field. Showing one first hides the other. After the
 * view exists, a loading flag from the optional model drives the first dialog, and both are
 * dismissed before the view is destroyed.
 */
package com.welvalor.qxb.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.actor.myandroidframework.fragment.ViewBindingFragment
import com.blankj.utilcode.util.VibrateUtils
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class BaseFragment2<VB : ViewBinding> : ViewBindingFragment<VB>() {

    /**
     * Each field is null while its dialog is not shown, so repeated show calls do not stack
     * dialogs.
     */
    private var loading: GifLoadingDialog? = null
    private var loading2: GifLoadingDialog? = null

    protected fun vibrator() {
        VibrateUtils.vibrate(25)
    }

    fun showLoading() {
        try {
            // The default true also clears the first dialog, so at most one dialog is up.
            hideLoading2()

            if (loading == null) {
                loading = GifLoadingDialog().apply {
                    show(this@BaseFragment2.childFragmentManager)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading(all: Boolean = true) {
        try {
            // Passing false keeps hideLoading2 from calling back here, which would recurse without
            // end.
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
                loading2 = GifLoadingDialog().apply {
                    show(this@BaseFragment2.childFragmentManager)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading2(all: Boolean = true) {
        try {
            if (all) hideLoading(false)

            // Like the dismiss above, this does not throw once the fragment's state is saved.
            loading2?.dismissAllowingStateLoss()
            loading2 = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subclasses returning null get no automatic loading dialog.
        getBaseModel()?.let {
            it.loading?.observe(viewLifecycleOwner) { bool ->
                if (bool) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    // Treat hide/show as pause/resume
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onPause and onResume run directly here, outside the usual lifecycle order.
        if (hidden) onPause() else onResume()
    }

    override fun onDestroyView() {
        // With the default true, both dialogs are dismissed.
        hideLoading()

        super.onDestroyView()
    }

    open fun getBaseModel(): CoreModel? = null
}
