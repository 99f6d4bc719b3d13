/*
 * Countdown built with 3000 ms and 1000 ms values that does nothing on each tick. When it
 * finishes, it turns the key icon back to black and hides tvAnswer and ivAnswer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

class NatrualSpellFragment3CountDownTimer(private val fragment: NatrualSpellFragment3):
    BaseCountDownTimer(3000L, 1000L){
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        // INVISIBLE keeps the space the views take in the layout, so other views do not shift when
        // the answer is hidden.
        fragment.viewBinding.tvAnswer.visibility = View.INVISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.INVISIBLE
    }
}
