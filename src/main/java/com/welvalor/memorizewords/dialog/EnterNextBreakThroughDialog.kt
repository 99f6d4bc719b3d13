/*
 * Shows the prompt between levels of a seven-level challenge and, below level 7, moves on after a
 * three-second countdown. The level picks title, description and next-step text from parallel
 * arrays; titles2 replaces the title when getModeType() returns 4. Countdown end and a tap on
 * tvNext share one path: cancel the timer, dismiss, call preGo2Next, then Global.go2Level. The
 * leave button calls stepOut instead, and the timer pauses in onStop and resumes when shown.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogEnterNextBreakThroughBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.utils.MyCountDownTimer

/**
 * 闯关：进入下一关前的提示，倒计时结束后自动进入下一关
 */
class EnterNextBreakThroughDialog(
    context: Context,
    private val level: Int,
    private val unitId: String,
    private val preGo2Next: () -> Unit,
    private val stepOut: (Int) -> Unit,
    var ids: String? = ""
) : ViewBindingDialog<DialogEnterNextBreakThroughBinding>(context, false, null) {
    /**
     * Indexed directly by level 1..7, so slot 0 is empty; contents and nexts throw for a level
     * outside 0..7, while titles use getOrNull and yield null.
     */
    private val titles = arrayOf(
        "",
        "第一关：抄写",
        "第二关：拼写",
        "第三关：英译中",
        "第四关：中译英",
        "第五关：想象力训练",
        "第六关：错题通关",
        "第七关：单元考试"
    )

    private val contents = arrayOf(
        "",
        "",
        "系统将这单元的单词，让你进行 拼写呦，考考你的真本事!",
        "系统将这单元的单词，让你进行 选择呦，考考你的真本事!",
        "系统将上一关你选择正确的单词，让你进行拼写呦，考考你的真本事！",
        "系统一边训练你的想象力，一边让你快速记忆单词。",
        "系统将检测你是否将训练过的单词都掌握了",
        "终于迎来大boss啦！\n90分以上才算闯关成功呦！"
    )

    private val nexts = arrayOf(
        "",
        "",
        "%ds后前往第二关",
        "%ds后前往第三关",
        "%ds后前往第四关",
        "%ds后前往第五关",
        "%ds后前往第六关",
        "立即参加考试"
    )

    private val titles2 = arrayOf(
        "",
        "第一关：抄",
        "第二关：拼",
        "第三关：选",
        "第四关：默",
        "第五关：学",
        "第六关：写",
        "第七关：测"
    )


    private val countDownTimer by lazy {
        object : MyCountDownTimer(null, millisInFuture = 3000, countDownInterval = 1000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Integer division drops the fraction, e.g. 2400 ms left shows 2 in "%ds后前往第二关" at
                // level 2.
                viewBinding.tvNext.text = String.format(nexts[level], millisUntilFinished / 1000)
            }

            override fun onFinish() {
                viewBinding.tvNext.text = String.format(nexts[level], 0)
                // Reuses tvNext's click listener so an expired countdown enters the next level
                // exactly as a tap would.
                viewBinding.tvNext.callOnClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvTitle.text = titles.getOrNull(level)
        if(getModeType() == 4) viewBinding.tvTitle.text = titles2.getOrNull(level)
        viewBinding.tvContent.text = contents[level]
        viewBinding.tvNext.run {
            // Level 7's text has no %d, so it is shown as-is and no countdown starts; the user
            // must tap.
            if (level == 7) {
                text = nexts[level]
            } else {
                countDownTimer.start()
            }
        }
        viewBinding.tvLeave.setOnClickListener {
            countDownTimer.cancel()
            dismiss()
            stepOut(level)
        }

        viewBinding.tvNext.setOnClickListener {
            countDownTimer.cancel()
            dismiss()
            preGo2Next()
            Global.go2Level(context, level, unitId, ids)
        }
        setOnShowListener {
            countDownTimer.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer.pause()
    }

    /**
     * Cancelling here stops the timer on every dismissal path, not only the two buttons.
     */
    override fun dismiss() {
        countDownTimer.cancel()
        super.dismiss()
    }
}
