/*
 * Timer built with 3000 and 1000 that hides the revealed answer when it finishes. On finish,
 * getAnswer is reset to the black key icon and tvAnswer and ivAnswer become invisible. Ticks do
 * nothing, so only the end matters.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding

class SplitSpellFragment2CountDownTimer(private val fragment: SplitSpellFragment2) :
    BaseCountDownTimer(3000, 1000) {
    override fun onFinish() {
        (fragment.viewBinding as FragmentSplitSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvAnswer.visibility = View.INVISIBLE
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAnswer.visibility = View.INVISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {}
}
