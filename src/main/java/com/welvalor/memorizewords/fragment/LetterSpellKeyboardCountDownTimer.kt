/*
 * Sets up a 1000 ms countdown that ticks every second; its tick and finish callbacks do nothing.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.BaseCountDownTimer

class LetterSpellKeyboardCountDownTimer : BaseCountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {

    }
}
