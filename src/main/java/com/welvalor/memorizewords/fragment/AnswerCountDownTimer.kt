/*
 * Counts down 3000 ms in 1000 ms ticks and, when it ends, restores the black key icon and hides
 * tvAnswer and ivAnswer, reverting the same views ShowAnswerClickListener shows.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding

class AnswerCountDownTimer(private val fragment: LetterSpellFragment) : BaseCountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        (fragment.viewBinding as FragmentLetterSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentLetterSpellBinding).tvAnswer.visibility = View.INVISIBLE
        (fragment.viewBinding as FragmentLetterSpellBinding).ivAnswer.visibility = View.INVISIBLE
    }

    /**
     * Ticks need no action; only the end of the countdown changes the views.
     */
    override fun onTick(millisUntilFinished: Long) {}
}
