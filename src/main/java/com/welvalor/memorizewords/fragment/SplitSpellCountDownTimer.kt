/*
 * Hides the answer for SplitSpellFragment. It runs 3000 ms with 1000 ms ticks and does nothing on
 * each tick. On finish it restores the black key icon and sets tvAnswer and ivAnswer to INVISIBLE,
 * which keeps their layout space.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding

class SplitSpellCountDownTimer(private val fragment: SplitSpellFragment) : BaseCountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        (fragment.viewBinding as FragmentSplitSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvAnswer.visibility = View.INVISIBLE
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAnswer.visibility = View.INVISIBLE
    }

}
