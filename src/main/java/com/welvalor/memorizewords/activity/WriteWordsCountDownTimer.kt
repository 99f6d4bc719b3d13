/*
 * Counts down the time for one dictation word and, when it runs out, reports it as a wrong,
 * timed-out answer.
 */
package com.welvalor.memorizewords.activity

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.MyCountDownTimer

class WriteWordsCountDownTimer(private val activity: WriteWordsActivity2, timerTextView: ShapeTextView) : MyCountDownTimer(timerTextView, 50 * 1000L, 500L) {

    override fun onFinish() {
        activity.reportWord(false, true, "")
    }

}
