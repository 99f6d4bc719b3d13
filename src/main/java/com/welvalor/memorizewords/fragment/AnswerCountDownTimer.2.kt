/*
 * Three-second timer, ticking each second, that hides the shown answer again when it runs out.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

class AnswerCountDownTimer (private val fragment:LetterSpellFragment4):BaseCountDownTimer(3000,1000){
    override fun onTick(millisUntilFinished: Long) {

    }
    /**
     * Restores the black key icon and hides both answer views, undoing the answer reveal.
     */
    override fun onFinish() {
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        fragment.viewBinding.tvAnswer.visibility = View.INVISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.INVISIBLE
    }
}
