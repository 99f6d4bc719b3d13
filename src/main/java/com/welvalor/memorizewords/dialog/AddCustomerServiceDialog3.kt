/*
 * Customer-service guide dialog with a six-second countdown on its confirm button. When the count
 * runs out, the confirm action fires by itself. Every exit goes through the close icon's handler,
 * which marks the prompt as shown and saves the time. Confirm then also calls
 * WeChatUtils1.gotoEnterpriseWechat(). The timer starts in onCreate, pauses in onStop, resumes on
 * show and is cancelled on dismiss.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogAddCustomerService3Binding
import com.welvalor.memorizewords.mmkv.setIsShowedAddCustomerService
import com.welvalor.memorizewords.mmkv.setShowedAddCustomerServiceTime
import com.welvalor.memorizewords.utils.WeChatUtils1

/**
 * 学习时-添加客服引导弹窗2
 */
class AddCustomerServiceDialog3(context: Context) :
    ViewBindingDialog<DialogAddCustomerService3Binding>(context) {

    private val countDownTimer by lazy {
        object : BaseCountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 5,400 ms left shows 5 and anything under 1,000 ms
                // shows 0.
                viewBinding.stvConfirm.text = "立即添加（${millisUntilFinished / 1000}）"
            }

            override fun onFinish() {
                viewBinding.stvConfirm.text = "立即添加（0）"
                // Runs the confirm handler, which closes the dialog and opens the enterprise
                // target; that dismiss then cancels this timer.
                viewBinding.stvConfirm.callOnClick()
            }
        }
    }

    init {
        setCancelAble(false)
        setWidthPercent(0.8647f, SizeUtils.dp2px(308.0f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            //标记
            setIsShowedAddCustomerService(true)
            setShowedAddCustomerServiceTime(System.currentTimeMillis())
        }

        viewBinding.tvDismiss.setOnClickListener {
            viewBinding.ivClose.callOnClick()
        }

        viewBinding.stvConfirm.setOnClickListener {
            viewBinding.ivClose.callOnClick()
            WeChatUtils1.gotoEnterpriseWechat()
        }

        countDownTimer.start()
        setOnDismissListener {
            countDownTimer.cancel()
        }

        setOnShowListener {
            countDownTimer.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer.pause()
    }
}
