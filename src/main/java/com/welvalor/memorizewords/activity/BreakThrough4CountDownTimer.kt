/*
 * Once the countdown finishes, calls the activity's reportWord with false, true, an empty string
 * and a final true.
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.MyCountDownTimer

class BreakThrough4CountDownTimer(private val activity: BreakThrough4Activity, view: AppCompatTextView?) :
        MyCountDownTimer(view, 120 * 1000L, 500L) {
    override fun onFinish() {
        activity.reportWord(false, true, "", true)
    }
}
