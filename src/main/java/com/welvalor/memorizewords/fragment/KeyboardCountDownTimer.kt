/*
 * One-second, one-tick timer whose tick and finish handlers are both empty.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.BaseCountDownTimer

class KeyboardCountDownTimer: BaseCountDownTimer(1000,1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {

    }
}
