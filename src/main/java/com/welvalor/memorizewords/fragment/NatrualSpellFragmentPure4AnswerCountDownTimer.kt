/*
 * Runs a three-second countdown that does nothing on each one-second tick. When it finishes, it
 * hides the revealed answer and turns the answer key icon black.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding

class NatrualSpellFragmentPure4AnswerCountDownTimer(private val fragment: NatrualSpellFragmentPure4) :
    BaseCountDownTimer(3000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}
    /**
     * Reverses what the answer click listener shows: the yellow key goes back to black, and the
     * answer text and image become invisible.
     */
    override fun onFinish() {
        val binding = fragment.viewBinding as FragmentNatrualSpellPure4Binding
        binding.getAnswer.setImageResource(R.drawable.icon_key_black)
        binding.tvAnswer.visibility = View.INVISIBLE
        binding.ivAnswer.visibility = View.INVISIBLE
    }
}
