/*
 * A 3000 ms countdown with 1000 ms ticks. On finish it restores the black key icon and hides the
 * answer text and image that the answer click revealed.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

/**
 * 字母拼写模式的答案，自动消失
 */
class LetterSpellCountDownTimer(private val fragment: LetterSpellFragment2) :
    BaseCountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        fragment.viewBinding.tvAnswer.visibility = View.INVISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.INVISIBLE
    }

    /**
     * Ticks are ignored, so only the end of the three seconds has any effect.
     */
    override fun onTick(millisUntilFinished: Long) {

    }
}
