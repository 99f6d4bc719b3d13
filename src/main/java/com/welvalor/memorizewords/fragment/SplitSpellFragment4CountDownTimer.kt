/*
 * Runs after the answer key is tapped and hides the revealed answer once the countdown finishes.
 * When it ends, the key icon goes back to black and the answer text and image become invisible.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding

internal class SplitSpellFragment4CountDownTimer(private val fragment: SplitSpellFragment4) :
    BaseCountDownTimer(3000, 1000) {
    override fun onFinish() {
        (fragment.viewBinding as FragmentSplitSpell4Binding).getAnswer.setImageResource(R.drawable.icon_key_black)
        (fragment.viewBinding as FragmentSplitSpell4Binding).tvAnswer.visibility = View.INVISIBLE

        (fragment.viewBinding as FragmentSplitSpell4Binding).ivAnswer.visibility = View.INVISIBLE
    }

    /**
     * Ticks are ignored, so only the finish affects the views.
     */
    override fun onTick(millisUntilFinished: Long) {

    }
}
