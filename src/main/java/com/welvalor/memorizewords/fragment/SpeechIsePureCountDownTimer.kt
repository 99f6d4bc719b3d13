/*
 * Passes 3000 and 1000 to BaseCountDownTimer and leaves both the tick and finish handlers empty.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.BaseCountDownTimer

internal class SpeechIsePureCountDownTimer : BaseCountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
    }
}
