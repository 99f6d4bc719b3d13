/*
 * Sets up a 3000 ms countdown that ticks every 1000 ms and, when it finishes, puts the answer
 * controls back: getAnswer returns to the black key icon, and tvAnswer and ivAnswer are made
 * invisible.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding

class LetterSpellFragmentPure4CountDownTimer(
    private val fragment: LetterSpellFragmentPure4
) : BaseCountDownTimer(3000, 1000) {
    /**
     * Ticks are ignored; only the end of the run matters.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        (fragment.viewBinding as FragmentLetterSpellPureBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentLetterSpellPureBinding).tvAnswer.visibility = View.INVISIBLE
        (fragment.viewBinding as FragmentLetterSpellPureBinding).ivAnswer.visibility = View.INVISIBLE
    }
}
