/*
 * Countdown of 3000 ms with 1000 ms ticks that, when it ends, restores the black key icon and
 * hides the answer text and image.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer

class SplitSpellCountDownTimer internal constructor(val fragment: SplitSpellFragmentPure4)  :
        BaseCountDownTimer(3000.toLong(), 1000.toLong()){
    /**
     * Ticks need no action; only the end of the countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.viewBinding.getAnswer.setImageResource(com.welvalor.memorizewords.R.drawable.icon_key_black)
        fragment.viewBinding.tvAnswer.visibility = View.INVISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.INVISIBLE
    }
}
