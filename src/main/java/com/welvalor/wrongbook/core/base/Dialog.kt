/*
 * Base DialogFragment whose constructor values set size, window animation, gravity, dim and
 * whether it can be dismissed. onCreateDialog sizes the window and, when touch is false, makes
 * Back finish the host activity. onStart applies gravity and dim on each start. onStop turns the
 * window animation off, and it comes back only through the model: onResume starts a 300 ms timer,
 * and the timer observer writes the animation back. Loading state is mirrored from the model as in
 * the activity base.
 */
package com.welvalor.wrongbook.core.base

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.welvalor.wrongbook.core.R
import com.welvalor.qxb.dialog.GifLoadingDialog

abstract class Dialog(
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val animation: Int = R.style.dialog_alpha_anim,
    val gravity: Int = Gravity.CENTER,
    val dim: Float = 0.2f,
    val touch: Boolean = true,
) : DialogFragment() {

    /**
     * First use needs an attached activity, since requireActivity throws otherwise.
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
                // Shown through childFragmentManager, so the loading dialog is owned by this
                // dialog.
                loading?.show(childFragmentManager, javaClass.name)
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

    /**
     * Defaults come from the constructor; an override can compute sizes at runtime, which
     * onCreateDialog reads.
     */
    open fun getBaseWidth(): Int {
        return width
    }

    open fun getBaseHeight(): Int {
        return height
    }

    open fun getBaseModel(): Model? {
        return null
    }

    abstract fun view(): View

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp?.run {
                // This runs before onCreateView, so size overrides cannot depend on the view.
                width = getBaseWidth()
                height = getBaseHeight()
                windowAnimations = animation
                window.attributes = lp
            }
        }
        // With touch false, outside taps and Back do not cancel the dialog. Back instead finishes
        // the host activity and is consumed, and other keys pass through.
        if (!touch) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.finish()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return view()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseModel()?.loading?.observe(viewLifecycleOwner) { value ->
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Each timer emission restores the constructor animation that onStop set to 0.
        getBaseModel()?.timer?.observe(viewLifecycleOwner) {
            dialog?.window?.run {
                attributes?.run {
                    windowAnimations = this@Dialog.animation
                    attributes = this
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so gravity and dim are reapplied after each stop.
        dialog?.window?.run {
            setBackgroundDrawable(null)
            attributes?.run {
                this.gravity = this@Dialog.gravity
                dimAmount = dim
                alpha = 1.0f
                attributes = this
            }
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        // Without a model from getBaseModel, no timer fires and the animation stays at 0 after the
        // first stop.
        getBaseModel()?.startTimer(300L)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding and showing are forwarded to onPause and onResume, so showing again also restarts
        // the timer.
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

}
