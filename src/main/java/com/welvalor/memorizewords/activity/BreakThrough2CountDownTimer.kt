/*
 * Builds a MyCountDownTimer on view with the arguments 120000 and 500. When it finishes, it
 * reports an incorrect, timed-out answer with an empty word to the activity.
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.MyCountDownTimer

class BreakThrough2CountDownTimer(
    private val activity: BreakThrough2Activity,
    view: AppCompatTextView,
) : MyCountDownTimer(view, 120000, 500) {
    override fun onFinish() = activity.reportWord(
        isCorrect = false,
        isTimeOut = true,
        word = "",
    )
}
