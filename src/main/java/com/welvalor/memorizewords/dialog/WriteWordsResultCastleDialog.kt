/*
 * Shows the result of a castle answer, either a time-out or a wrong answer that reveals the
 * correct word. A three-second countdown shown in tvTimes ends by clicking the button in code,
 * which dismisses the dialog. Dismissal cancels the timer and forwards to the caller's
 * dismissListener. onStop pauses the timer and the show listener resumes it.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogWriteWordsResultCastleBinding

/**
 * 城堡答题结果弹窗
 */
class WriteWordsResultCastleDialog(
    context: Context,
    val isTimeOut: Boolean = false,
    val correctWord: String? = null,
    cancelable: Boolean = true,
    val dismissListener: DialogInterface.OnDismissListener? = null,
) : ViewBindingDialog<DialogWriteWordsResultCastleBinding>(context) {

    init {
        setCancelAble(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTimeOut) {
            viewBinding.iv.setImageResource(R.drawable.answer_time_out2)
            viewBinding.tvAnswerResult.text = "回答超时！"
            viewBinding.viewBtnBg.setBackgroundResource(R.drawable.btn_rectangle_round_yellow_stroke_white)
        } else {
            viewBinding.iv.setImageResource(R.drawable.answer_error2)
            viewBinding.tvAnswerResult.text = "回答错误！"
            // Only the wrong-answer branch makes the correct word visible; the time-out branch
            // leaves tvCurrectWord as the layout has it.
            viewBinding.tvCurrectWord.let {
                it.text = "正确答案：\n$correctWord"
                it.visibility = View.VISIBLE
            }
            viewBinding.viewBtnBg.setBackgroundResource(R.drawable.btn_rectangle_round_red)
        }
        countDownTimer.start()
        viewBinding.viewBtnBg.setOnClickListener {
            dismiss()
        }
        // Wraps the caller's listener, so the timer is always cancelled first and cannot click the
        // button after the dialog is gone.
        setOnDismissListener {
            countDownTimer.cancel()
            dismissListener?.onDismiss(this)
        }
        setOnShowListener {
            countDownTimer.resume()
        }
    }

    private val countDownTimer by lazy {
        // Created lazily on first use in onCreate, after viewBinding exists. Ticks come every 1000
        // ms over 3000 ms; integer division truncates, so 2999 ms remaining shows "（2）". onFinish
        // goes through the same click listener as a tap.
        object : BaseCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvTimes.text = "（${millisUntilFinished / 1000}）"
            }

            override fun onFinish() {
                viewBinding.tvTimes.text = "（0）"
                viewBinding.viewBtnBg.callOnClick()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer.pause()
    }
}
