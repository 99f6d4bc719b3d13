/*
 * Countdown of three seconds with one-second ticks. When it finishes, it turns the answer key icon
 * back to black and hides the answer text and image.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding

class NatrualSpellFragment2CountDownTimer(
    private val fragment: NatrualSpellFragment2
) : BaseCountDownTimer(3_000, 1_000) {

    /**
     * Ticks do nothing; only the end of the countdown changes the screen.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * Undoes what NatrualSpellFragment2ShowAnswerClickListener shows before starting this timer.
     * INVISIBLE keeps the views' layout space reserved.
     */
    override fun onFinish() {
        (fragment.viewBinding as FragmentNatrualSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentNatrualSpellBinding).tvAnswer.visibility = View.INVISIBLE
        (fragment.viewBinding as FragmentNatrualSpellBinding).ivAnswer.visibility = View.INVISIBLE
    }

}
