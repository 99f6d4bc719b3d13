/*
 * Base DialogFragment whose constructor values set the dialog window's size, animation, gravity,
 * dim and cancelability, while subclasses supply content through view() and an optional BaseModel
 * through getBaseModel(). onCreateDialog sizes and animates the window, and onStart places it.
 * onViewCreated ties the model's loading flag to a loading dialog and its timer to restoring the
 * window animation. onStop clears that animation and onResume asks the model to start its timer,
 * so the animation comes back only after the timer emits.
 */
package com.welvalor.memorizewords.dialog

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
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.model.BaseModel

/*所有画面的公共父类*/
abstract class MyBaseDialogFragment(
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val animation: Int = R.style.dialog_alpha_anim,
    val gravity: Int = Gravity.CENTER,
    val dim: Float = 0.2f,
    val touch: Boolean = true /*是否可取消*/
) :
    DialogFragment() {
    /**
     * Null by default, in which case no loading or timer observers are registered and onResume
     * starts no timer.
     */
    open fun getBaseModel(): BaseModel? {
        return null
    }

    /**
     * Returned from onCreateView; when it is null the fragment has no view, so onViewCreated and
     * its observers do not run.
     */
    open fun view(): View? {
        return null
    }

    /**
     * Read once in onCreateDialog, so a subclass can override it to size the window from something
     * other than the constructor width.
     */
    open fun getBaseWidth(): Int {
        return width
    }

    open fun getBaseHeight(): Int {
        return height
    }

    /**
     * At most one loading dialog is held; showLoading sets it and hideLoading clears it.
     */
    private var loading: GifLoadingDialog? = null

    protected fun showLoading() {
        // Any existing loading dialog is dismissed and dropped first, so each call shows a fresh
        // one rather than stacking two.
        try {
            if (loading != null) {
                hideLoading()
            }
            if (loading == null) {
                loading = GifLoadingDialog(requireActivity())
                loading!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun hideLoading() {
        try {
            // The field is cleared even when there was nothing to dismiss, so the next showLoading
            // always creates a new dialog.
            loading?.dismiss()
            loading = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.error(this.javaClass)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //设置无标题
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes?.apply {
                // Inside attributes.apply, width and height are the window layout params, so these
                // lines size the window, MATCH_PARENT by default.
                width = getBaseWidth()
                height = getBaseHeight()
                windowAnimations = animation
                setAttributes(this)
            }
        }

        // With touch false, back presses and outside taps no longer cancel. The back key instead
        // finishes the whole host activity and is consumed by returning true, while other keys
        // return false and keep their default handling.
        if (!touch) {
            //系统回退事件
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false) /*点击背景不动*/
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {/*返回键关闭页面*/
                    activity?.apply {
                        finish()
                    }
                    true
                } else {
                    false
                }
            }
        }
        return dialog
    }

    /*创建*/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return view()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*通知变化*/
        getBaseModel().apply {
            // apply on a nullable model keeps this nullable, so the safe call skips observing when
            // getBaseModel() returns null; true shows the loading dialog and false hides it.
            this?.loading?.observe(viewLifecycleOwner) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
        //计时结束后恢复窗口动画
        getBaseModel().apply {
            // Each timer emission puts the constructor's animation back after onStop set it to 0;
            // the emitted value itself is ignored.
            this?.timer?.observe(viewLifecycleOwner) {
                dialog?.window?.apply {
                    attributes?.apply {
                        windowAnimations = animation
                        setAttributes(this)
                    }
                }
            }
        }

    }

    /*在这里设置布局位置*/
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(null) /*主题背景透明*/
            attributes?.apply {
                // The labeled this is needed because inside attributes.apply a bare gravity would
                // be the layout params' own field.
                gravity = this@MyBaseDialogFragment.gravity
                dimAmount = dim /*背景的变暗程度*/
                alpha = 1.0f
                setAttributes(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The timer observer in onViewCreated restores this animation after the next resume.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        // 300 is passed to startTimer on every resume, including the direct call from
        // onHiddenChanged.
        getBaseModel()?.startTimer(300)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing the fragment are routed into onPause and onResume, so showing it
        // again also restarts the model timer.
        if (hidden) {
            this.onPause()
        } else {
            this.onResume()
        }
    }

    override fun onDestroyView() {
        // Runs before super so a loading dialog does not outlive the fragment's view.
        hideLoading()
        super.onDestroyView()
    }

    open fun show(manager: FragmentManager) {
        // The class name is used as the fragment tag, so every instance of one subclass shares a
        // tag.
        super.show(manager, javaClass.name)
    }

    @Deprecated(
        "有概率会崩溃!",
        ReplaceWith("dismissAllowingStateLoss")
    )
    /**
     * Routed to dismissAllowingStateLoss so that dismissing after state is saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
