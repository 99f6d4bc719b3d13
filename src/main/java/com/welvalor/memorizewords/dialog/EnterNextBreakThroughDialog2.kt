/*
 * Ends a level with a result dialog. It shows an image chosen by the share of correct answers, a
 * coin reward equal to correctCount, a brief coin animation with a sound when voice is enabled,
 * and a countdown that advances on its own. The lazy timer starts in onCreate, is paused in onStop
 * and is resumed on show. dismiss cancels it, so no way out of the dialog leaves a pending
 * advance. The next button, whether tapped or clicked by the timer, runs preGo2Next before
 * Global.go2Level.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogEnterNextBreakThrough2Binding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.utils.MyCountDownTimer

class EnterNextBreakThroughDialog2(
    context: Context,
    level: Int,
    unitId: String,
    correctCount: Int,
    totalCount: Int,
    preGo2Next: () -> Unit,
    stepOut: (Int) -> Unit,
    var ids: String? = ""
) :
    ViewBindingDialog<DialogEnterNextBreakThrough2Binding>(context, false, null) {

    private val level: Int
    private val unitId: String
    private val correctCount: Int
    private val totalCount: Int
    private val preGo2Next: () -> Unit
    private val stepOut: (Int) -> Unit

    init {
        this.level = level
        this.unitId = unitId
        this.correctCount = correctCount
        this.totalCount = totalCount
        this.preGo2Next = preGo2Next
        this.stepOut = stepOut
        // Not cancelable, so the dialog closes only through the leave button, the next button or
        // the countdown.
        setCancelAble(false)
    }

    private val countDownTimer by lazy {
        // Given 3000 and 1000 milliseconds. onTick shows the remaining milliseconds divided by
        // 1000, so 2600 left shows as 2s.
        object : MyCountDownTimer(null, 3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                viewBinding.tvNext.text = "下一关（${millisUntilFinished / 1000}s）"
            }

            override fun onFinish() {
                viewBinding.tvNext.text = "下一关（0s）"
                // Simulates a click so that the automatic advance runs the same handler as a
                // manual tap on the next button.
                viewBinding.tvNext.callOnClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 按正确率显示对应图片
        val rate = if (totalCount > 0) correctCount.toFloat() / totalCount.toFloat() else 0f

        if (rate >= 0.9f) {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate90).into(viewBinding.iv)
        } else if (rate >= 0.8f) {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate80).into(viewBinding.iv)
        } else {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate70).into(viewBinding.iv)
        }

        viewBinding.tvQxb.text = "巧学币+$correctCount"

        Glide.with(viewBinding.ivGif).asGif().load(R.drawable.gif_gold_coins).into(viewBinding.ivGif)

        if (getIsPlayVoice()) MediaPlayerUtils.getInstance().playRaw(R.raw.voice_gold_coins, null)
        viewBinding.ivGif.postDelayed({
            viewBinding?.ivGif?.visibility = View.GONE
        }, 400)

        viewBinding.tvNext.also {
            countDownTimer.start()
            /**
             * 留在原地
             * ------- 退出关卡，不进入下一关卡
             */
            viewBinding.tvLeave.setOnClickListener {
                countDownTimer.cancel()
                dismiss()
                this.stepOut(level)
            }
            /**
             * 进入下一关
             */
            viewBinding.tvNext.setOnClickListener {
                // The timer is stopped and the dialog closed before preGo2Next runs and the level
                // is opened with the same level, unitId and ids.
                countDownTimer.cancel()
                dismiss()
                preGo2Next.invoke()
                Global.go2Level(
                    context,
                    level,
                    unitId,
                    ids)
            }
        }
        setOnShowListener {
            countDownTimer.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer.pause()
    }

    override fun dismiss() {
        countDownTimer.cancel()
        super.dismiss()
    }
}
