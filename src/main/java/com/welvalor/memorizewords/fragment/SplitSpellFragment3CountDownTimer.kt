/*
 * Timer that runs 3000 ms with 1000 ms ticks and hides the revealed answer when it finishes.
 * PlayAnswerClick shows the answer and calls fragment.countDownTimer.start().
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding

class SplitSpellFragment3CountDownTimer(private val fragment: SplitSpellFragment3) : BaseCountDownTimer(3000, 1000) {

    /**
     * Ticks do nothing; only the end of the 3 seconds matters.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    /**
     * Undoes the reveal by restoring the black key icon and hiding both answer views.
     */
    override fun onFinish() {
        (fragment.viewBinding as FragmentSplitSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvAnswer.visibility = View.INVISIBLE
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAnswer.visibility = View.INVISIBLE
    }
}
