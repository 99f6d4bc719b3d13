/*
 * A three-second countdown that hides the answer again; its one-second ticks do nothing, and all
 * work happens when it finishes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding

class AnswerHideTimer(
    private val fragment: EnglishChineseFragmentPure4
) : BaseCountDownTimer(3000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Reverses what ShowAnswerClickListener shows before starting this timer: black key icon, both
     * answer views hidden.
     */
    override fun onFinish() {
        val viewBinding = fragment.viewBinding as FragmentEnglishChinesePure4Binding
        viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        viewBinding.tvAnswer.visibility = View.INVISIBLE
        viewBinding.ivAnswer.visibility = View.INVISIBLE
    }
}
