/*
 * Builds a countdown on MyCountDownTimer with the optional text view, 120 * 1000 and 500, and
 * calls the activity's reportWord when it finishes.
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.utils.MyCountDownTimer

class BreakThrough3CountDownTimer(private val activity: BreakThrough3Activity, view: AppCompatTextView?) : MyCountDownTimer(view, 120 * 1000, 500) {

    override fun onFinish() {
        activity.reportWord()
    }
}
