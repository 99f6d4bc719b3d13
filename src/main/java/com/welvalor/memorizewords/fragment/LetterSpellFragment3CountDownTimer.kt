/*
 * Passes 3000 and 1000 to BaseCountDownTimer; ticks do nothing, and on finish it resets the answer
 * key icon and hides tvAnswer and ivAnswer.
 */
package com.welvalor.memorizewords.fragment

import androidx.core.view.isInvisible
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

class LetterSpellFragment3CountDownTimer(private val fragment: LetterSpellFragment3) :
    BaseCountDownTimer(3000, 1000) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        // isInvisible sets INVISIBLE, not GONE, so the hidden views keep their layout space.
        fragment.viewBinding.tvAnswer.isInvisible = true
        fragment.viewBinding.ivAnswer.isInvisible = true
    }


}
