/*
 * Base dialog fragment that sizes, animates and positions its window from constructor values. With
 * touch set to false it also blocks outside taps and the back key. Subclasses supply content
 * through view() or getContentLayout(). They can also return a CoreModel, whose loading LiveData
 * shows or hides a nested GifLoadingDialog and whose timer LiveData restores the window animation.
 * onStop clears the animation, and onResume and onHiddenChanged restart the model's timer.
 */
package com.welvalor.qxb.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel

/**
 * 文件描述：基类弹窗[MyBaseDialogFragment]
 */
abstract class MyBaseDialogFragment(
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val animation: Int = R.style.dialog_alpha_anim,
    val gravity: Int = Gravity.CENTER,
    val dim: Float = .2f,
    val touch: Boolean = true
) : DialogFragment() {

    /**
     * The tag is the subclass's class name, so every instance of one dialog type is added under
     * the same tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, javaClass.name)
    }

    open fun getBaseModel(): CoreModel? = null

    open val baseWidth: Int
        get() = width

    open val baseHeight: Int
        get() = height

    open fun getContentLayout(): Int = 0

    open fun view(): View? = null

    private var loading: GifLoadingDialog? = null

    /**
     * The null check keeps repeated loading=true emissions from stacking several GIF dialogs on
     * childFragmentManager.
     */
    fun showLoading() {
        try {
            if (loading == null) {
                loading = GifLoadingDialog()
                loading?.show(childFragmentManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        try {
            // Allowing state loss lets hiding succeed even after the host state has been saved.
            loading?.dismissAllowingStateLoss()
            loading = null
        } catch (_: Exception) {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.apply {
            // baseWidth and baseHeight are open, so a subclass can override the constructor size.
            width = baseWidth
            height = baseHeight
            windowAnimations = animation
            window.attributes = this
        }
        // When touch is false, pressing back finishes the whole host activity rather than closing
        // only the dialog. Returning true consumes the key.
        if (!touch) {
            dialog.setCancelable(false) //设置点击屏幕Dialog不消失
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        activity?.finish()
                        true
                    }
                    else -> false
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null view() wins, and only otherwise is getContentLayout() inflated.
        return view() ?: inflater.inflate(getContentLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseModel()?.loading?.observe(viewLifecycleOwner) {
            if (it) showLoading()
            else hideLoading()
        }
        // Any timer emission writes the constructor animation back into the window attributes,
        // undoing the zero that onStop set.
        getBaseModel()?.timer?.observe(viewLifecycleOwner) {
            dialog?.window?.attributes?.apply {
                windowAnimations = animation
                dialog?.window?.attributes = this
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Clearing the background removes the default dialog frame, so only the content view is
        // drawn.
        window?.setBackgroundDrawable(null)
        window?.attributes?.apply {
            gravity = this@MyBaseDialogFragment.gravity
            dimAmount = dim
            alpha = 1f
            window.attributes = this
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        getBaseModel()?.startTimer(300L)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing the fragment calls the pause or resume callbacks directly, so
        // re-showing it restarts the model timer.
        if (hidden) onPause() else onResume()
    }

    override fun onDestroyView() {
        // The nested loading dialog is dismissed before the view is torn down.
        hideLoading()
        super.onDestroyView()
    }

}
