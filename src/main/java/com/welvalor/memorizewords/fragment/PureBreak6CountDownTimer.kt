/*
 * Hides the answer again when the timer finishes: the key icon goes back to its black image and
 * both answer views become invisible. onTick does nothing.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

class PureBreak6CountDownTimer(private val fragment: PureBreak6Fragment) : BaseCountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.viewBinding!!.getAnswer.setImageResource(R.drawable.icon_key_black)
        fragment.viewBinding!!.tvAnswer.setVisibility(View.INVISIBLE)
        fragment.viewBinding!!.ivAnswer.setVisibility(View.INVISIBLE)
    }
}
