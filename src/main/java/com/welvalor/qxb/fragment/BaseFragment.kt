/*
 * Shared fragment base that keeps two mutually exclusive GifLoadingDialog slots and can bind the
 * first one to a model's loading LiveData. A subclass that returns a CoreModel from getBaseModel
 * gets its loading flag observed in onViewCreated. Both slots are dismissed in onDestroyView.
 * Every show and hide call prints and swallows exceptions.
 */
package com.welvalor.qxb.fragment

import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.fragment.ActorBaseFragment
import com.blankj.utilcode.util.VibrateUtils
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class BaseFragment : ActorBaseFragment() {
    /**
     * 震动
     */
    protected fun vibrator() {
        VibrateUtils.vibrate(25)
    }

    //loading
    private var loading: GifLoadingDialog? = null

    /**
     * loading show
     */
    fun showLoading() {
        try {
            // hideLoading2() with its default also dismisses this slot, so a repeat call normally
            // replaces the shown dialog instead of stacking two.
            hideLoading2()
            if (loading == null) loading = GifLoadingDialog().apply { show(this@BaseFragment.childFragmentManager) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * loading hide
     */
    fun hideLoading(all: Boolean = true) {
        try {
            // The all flag stops the two hide methods from looping: hideLoading(true) calls
            // hideLoading2(false), which clears only loading2.
            if (all) hideLoading2(false)
            if (loading != null) {
                loading!!.dismissAllowingStateLoss()
                loading = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //loading
    private var loading2: GifLoadingDialog? = null

    /**
     * loading show
     */
    fun showLoading2() {
        try {
            hideLoading()
            if (loading2 == null) loading2 = GifLoadingDialog().apply { show(this@BaseFragment.childFragmentManager) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * loading hide
     */
    fun hideLoading2(all: Boolean = true) {
        try {
            if (all) hideLoading(false)
            if (loading2 != null) {
                // Like hideLoading, this dismissal still works after instance state is saved.
                loading2!!.dismissAllowingStateLoss()
                loading2 = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun getBaseModel(): CoreModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseModel()?.loading?.observe(viewLifecycleOwner) {
            // true shows the first slot; false clears both.
            if (it) showLoading() else hideLoading()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        when (hidden) {
            // Hiding or showing this fragment through a transaction calls onPause or onResume
            // directly.
            true -> onPause()
            else -> onResume()
        }
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
