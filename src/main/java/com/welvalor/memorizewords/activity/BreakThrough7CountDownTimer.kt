/*
 * Counts down from a fixed total and, when it finishes, reports to BreakThrough7Activity by
 * calling reportWord(false, true, "", true).
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.MyCountDownTimer

class BreakThrough7CountDownTimer(private val activity: BreakThrough7Activity, textView: AppCompatTextView?) :
    MyCountDownTimer(textView, totalMillis, intervalMillis) {

    companion object {
        /**
         * 2 * 60 * 1000 = 120000 ms, which is two minutes.
         */
        private const val totalMillis = 2 * 60 * 1000L
        private const val intervalMillis = 500L
    }

    override fun onFinish() {
        activity.reportWord(false, true, "", true)
    }
}
