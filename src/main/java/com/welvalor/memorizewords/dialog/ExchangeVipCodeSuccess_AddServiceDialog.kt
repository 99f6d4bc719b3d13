/*
 * Shows a non-cancelable prompt whose confirm button counts down six seconds and then clicks
 * itself, which dismisses the dialog and opens the WeChat official service. The timer starts in
 * onCreate, pauses in onStop, resumes on show and is cancelled on dismiss.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.databinding.DialogExchangeVipCodeSuccessAddServiceBinding
import com.welvalor.memorizewords.utils.WeChatUtils1

class ExchangeVipCodeSuccess_AddServiceDialog(context: Context) : ViewBindingDialog<DialogExchangeVipCodeSuccessAddServiceBinding>(context) {

    init {
        setCancelAble(false)
        setWidthPercent(0.888888f, SizeUtils.dp2px(308f))
    }

    private val countDownTimer by lazy {
        object : BaseCountDownTimer(6_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 5400 ms remaining shows 5.
                viewBinding.stvConfirm.text = "立即添加（${millisUntilFinished / 1000}）"
            }

            // When the countdown ends, the confirm button is triggered automatically
            override fun onFinish() {
                viewBinding.stvConfirm.text = "立即添加（0）"
                // Runs the confirm listener, so expiry dismisses and opens the service page just
                // as a tap would.
                viewBinding.stvConfirm.callOnClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lineCount is only known after layout, so the check is posted; single-line text is
        // centered and multi-line text keeps its layout gravity.
        viewBinding.tvDetail.post {
            if (viewBinding.tvDetail.lineCount <= 1) {
                viewBinding.tvDetail.gravity = Gravity.CENTER
            }
        }
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.tvDismiss.setOnClickListener {
            dismiss()
        }
        viewBinding.stvConfirm.setOnClickListener {
            dismiss()
            WeChatUtils1.gotoOfficialService()
        }
        countDownTimer.start()

        // Cancelling on dismiss stops onFinish from clicking a closed dialog, and showing again
        // resumes from where onStop paused.
        setOnDismissListener { countDownTimer.cancel() }
        setOnShowListener { countDownTimer.resume() }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer.pause()
    }
}
