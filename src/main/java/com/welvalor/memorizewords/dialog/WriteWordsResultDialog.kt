/*
 * Shows the result of one typed-word answer: onCreate picks the picture, message and button colour
 * for a timeout, a correct answer or a wrong one, and for a wrong one also shows correctWord. A
 * 3-second countdown, started in onCreate, paused in onStop, resumed on show and cancelled on
 * dismiss, clicks the button itself when it runs out. The button click dismisses the dialog, and
 * dismissal forwards to dismissListener. show() hands wrong answers in game mode with modeType 2
 * to WriteWordsResultCastleDialog instead of showing this dialog.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogWriteWordsResultBinding
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.utils.MyCountDownTimer
import com.welvalor.memorizewords.utils.lastClickTime

//输入你看到的单词结果弹窗
class WriteWordsResultDialog(
    private val context: Context,//上下文
    private val isCorrect: Boolean,//回答结果是否正确
    private val isTimeOut: Boolean = false,//是否超时
    private val correctWord: String? = null,
    private val btnText: String = if (isCorrect || isTimeOut) "确认，下一题" else "错误，下一题",//按钮文本
    private val cancelable: Boolean = true,
    private val dismissListener: DialogInterface.OnDismissListener? = null
) :
    ViewBindingDialog<DialogWriteWordsResultBinding>(context) {
    init {
        setCancelAble(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvBtn.text = btnText
        // Timeout is checked before isCorrect, so a timed-out answer gets the timeout look
        // whatever isCorrect holds.
        if (isTimeOut) {
            viewBinding.iv.setImageResource(R.drawable.answer_time_out)
            viewBinding.tvAnswerResult.text = "回答超时，进入下一题！"
            viewBinding.viewBtnBg.setBackgroundResource(R.drawable.shape_rec_cor999dp_brown_ff9519)
        } else {
            if (isCorrect) {
                viewBinding.iv.setImageResource(R.drawable.answer_correct)
                viewBinding.tvAnswerResult.text = "哇塞！你太厉害了！"
                viewBinding.viewBtnBg.setBackgroundResource(R.drawable.shape_rec_cor999dp_green_2bcc73)
            } else {
                viewBinding.iv.setImageResource(R.drawable.answer_error)
                viewBinding.tvAnswerResult.text = "正确答案如下:"
                viewBinding.tvCurrectWord.apply {
                    text = correctWord
                    visibility = View.VISIBLE
                }
                viewBinding.viewBtnBg.setBackgroundResource(R.drawable.shape_rec_cor999dp_orange_f95428)
            }
        }
        // The timer runs only from onCreate, so a dialog that show() never displays never counts
        // down.
        countDownTimer.start()
        viewBinding.viewBtnBg.run {
            setOnClickListener {
                // clicks within 500ms of the previous one are ignored (unless the view is Checkable)
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is shared, not per dialog, so a tap on some other debounced view
                // within 500 ms also blocks this one.
                if (currentTimeMillis - lastClickTime > 500 || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    dismiss()
                } else {
                    // An ignored tap still moves lastClickTime, so taps closer together than 500
                    // ms keep being ignored until there is a gap.
                    lastClickTime = currentTimeMillis
                }
            }
        }
        // Cancelling first stops a later onFinish from clicking a button on a closed dialog.
        setOnDismissListener {
            countDownTimer.cancel()
            dismissListener?.onDismiss(this)
        }
        setOnShowListener {
            countDownTimer.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer.pause()
    }

    private val countDownTimer by lazy {
        object : MyCountDownTimer(null, 3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // With 2000 ms left this shows "02s"; the leading zero fits because the count
                // never exceeds 3 seconds.
                viewBinding.tvTimes.text = "0${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                viewBinding.tvTimes.text = "00s"
                // The auto-click goes through the same debounce, so it is ignored if a tap came
                // less than 500 ms earlier.
                viewBinding.viewBtnBg.callOnClick()
            }
        }
    }

    /**
     * Correct answers always use this dialog; a wrong or timed-out answer builds a separate castle
     * dialog only in game mode with modeType 2.
     */
    override fun show() {
        if (isCorrect) {
            super.show()
        } else {
            if (getIsGameMode()) {
                if (modeType == 2) {
                    WriteWordsResultCastleDialog(
                        context,
                        isTimeOut,
                        correctWord,
                        cancelable,
                        dismissListener
                    ).show()
                } else {
                    super.show()
                }
            } else {
                super.show()
            }
        }
    }
}
