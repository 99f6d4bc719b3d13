/*
 * Base fragment that mirrors the model's loading LiveData into a loading dialog on its child
 * fragment manager. It clears that dialog when the view is destroyed and turns hide and show into
 * onPause and onResume calls.
 */
package com.welvalor.wrongbook.core.base

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class Fragment : androidx.fragment.app.Fragment() {

    /**
     * First use requires an attached activity.
     */
    private val vibrator: Vibrator by lazy {
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    protected fun vibrator() {
        Thread {
            vibrator.vibrate(25)
        }.start()
    }

    private var loading: GifLoadingDialog? = null

    protected fun showLoading() {
        try {
            if (loading == null) {
                loading = GifLoadingDialog()
                loading?.show(childFragmentManager, javaClass.name)
            }
        } catch (e: Exception) {
            //ignore
        }
    }

    protected fun hideLoading() {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observation ends with each view and starts again for the
        // next one.
        getBaseModel()?.loading?.observe(viewLifecycleOwner) { value ->
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onDestroyView() {
        // Resets the field so a recreated view starts without the old dialog.
        hideLoading()
        super.onDestroyView()
    }

}
