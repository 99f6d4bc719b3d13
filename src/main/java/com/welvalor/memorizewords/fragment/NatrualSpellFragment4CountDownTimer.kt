/*
 * Countdown of 3000 ms ticking every 1000 ms whose finish undoes the answer reveal, restoring the
 * black key icon and hiding the answer text and image.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

class NatrualSpellFragment4CountDownTimer(
    private val fragment: NatrualSpellFragment4
) : BaseCountDownTimer(3000, 1000) {
    /**
     * Ticks need no work; only the end of the countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // These three steps reverse what the answer click listener shows.
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        fragment.viewBinding.tvAnswer.visibility = View.INVISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.INVISIBLE
    }
}
