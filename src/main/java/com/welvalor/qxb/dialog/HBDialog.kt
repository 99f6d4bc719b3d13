/*
 * A bottom dialog that cannot be cancelled runs a countdown, starting at 10, through the model's
 * LiveData. Each observed value updates the title and passes that value back to the model's
 * startCountdown. A value of 0 triggers back(false). The back key and the close button both route
 * to back(), which shows a confirmation dialog. Its sure action clicks the main button (dismiss,
 * then the sure callback), and its cancel action dismisses.
 */
package com.welvalor.qxb.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.HBDialogContainer
import com.welvalor.qxb.model.HBDialogModel
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.evrorel.display.extension.dp

/**
 * 红包对话框
 */
class HBDialog(val sure: () -> Unit = {}) : MyBaseDialogFragment(height = 540.dp, animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    // count is the number of confirmation prompts shown so far. time is the moment of the last
    // prompt, in epoch milliseconds, and is used for the 1000 ms throttle.
    var count = 0
    var time = 0L

    private val container by lazy { HBDialogContainer(requireActivity()) }
    private val model by viewModels<HBDialogModel>()

    /**
     * 获取容器
     * @return View
     */
    override fun view(): View = container

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Because ordinary cancelling is disabled, the back key reaches the dialog only through
        // the key listener below.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key. The listener sees each key event of a single
        // press, and the 1000 ms throttle in back() keeps that to one prompt.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                back()
                true
            } else {
                false
            }
        }
        return dialog
    }

    /**
     * View被创建
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.countdown.observe(viewLifecycleOwner) { it ->
            container.titleTime.text = "${it}秒"
            // When the count reaches zero, back(false) is called. It prompts only if the user has
            // not already opened a prompt.
            if (it == 0) {
                back(false)
            } else {
                model.startCountdown(it)
            }
        }
        container.close.setOnClickListener {
            back()
        }
        container.wx.setOnClickListener {
            HintDialog6("温馨提示", "即将跳转微信小程序联系客服。", sure = { WeChatUtils1.gotoOfficialService() }).show(childFragmentManager)
        }
        container.button.setOnClickListener {
            dismiss()
            sure.invoke()
        }
        // Setting the first value starts the chain: the observer shows "10秒" and calls
        // startCountdown(10).
        model.countdown.value = 10
    }

    /**
     * 获取基类Model
     * @return CoreModel
     */
    override fun getBaseModel(): CoreModel = model

    /**
     * 返回
     * @param byUser Boolean
     */
    private fun back(byUser: Boolean = true) {
        val now = System.currentTimeMillis()
        // Prompts are throttled to one per 1000 ms. A timeout (byUser false) prompts only if no
        // prompt has been shown yet.
        if (now - time > 1000 && (byUser || count == 0)) {
            // Example: the user taps close, so count becomes 1. If the countdown then hits 0,
            // back(false) shows nothing, because count is not 0.
            count++
            time = now
            HintDialog2(sure = { container.button.callOnClick() }, cancel = { dismiss() }).show(childFragmentManager)
        }
    }
}
