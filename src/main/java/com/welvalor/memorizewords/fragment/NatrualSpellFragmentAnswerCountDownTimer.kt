/*
 * Countdown timer built with 3000 and 1000 that does nothing on each tick and, when it finishes,
 * puts the answer area back: the key icon returns to black and tvAnswer and ivAnswer become
 * INVISIBLE, which keeps their layout space.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding

class NatrualSpellFragmentAnswerCountDownTimer(private val fragment: NatrualSpellFragment) :
    BaseCountDownTimer(3000, 1000) {
    /**
     * Intentionally empty; only the end of the countdown changes the view.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        (fragment.viewBinding as FragmentNatrualSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentNatrualSpellBinding).tvAnswer.setVisibility(View.INVISIBLE)
        (fragment.viewBinding as FragmentNatrualSpellBinding).ivAnswer.setVisibility(View.INVISIBLE)
    }
}
