/*
 * Counts down 120 × 1000 = 120000 ms in 500 ms steps on the given text view, then reports the word
 * as wrong with its second and fourth flags true.
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.MyCountDownTimer

class BreakThrough1CountDownTimer(private val activity:BreakThrough1Activity,view: AppCompatTextView?) : MyCountDownTimer(view,120 * 1000L,500){
    override fun onFinish() {
        activity.reportWord(false, true, "", true)
    }
}
