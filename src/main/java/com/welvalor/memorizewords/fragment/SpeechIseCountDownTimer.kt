/*
 * Timer built on BaseCountDownTimer with arguments 3000 and 1000, whose tick and finish handlers
 * do nothing.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.BaseCountDownTimer

class SpeechIseCountDownTimer : BaseCountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
    }
}
