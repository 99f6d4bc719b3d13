package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.utils.MyCountDownTimer

/**
 * activity倒计时
 *
 * @property activity Activity
 * @param view AppCompatTextView
 * @param millisInFuture Long
 * @param countDownInterval Long
 */
class BreakThrough6ActivityCountDownTimer(private val activity: BreakThrough6Activity, view: AppCompatTextView, millisInFuture: Long = 1000 * 60 * 2, countDownInterval: Long = 500) : MyCountDownTimer(view, millisInFuture, countDownInterval) {
    /**
     * Fires once after millisInFuture, two minutes by default (1000 * 60 * 2 = 120000 ms), and
     * reports the word as not correct with empty text.
     */
    override fun onFinish() {
        activity.reportWord(false, true, "", true)
    }
}
