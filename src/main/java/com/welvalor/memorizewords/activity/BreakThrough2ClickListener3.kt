/*
 * Debounces clicks on target, and for each accepted click reports the activity's correctWord
 * through reportWord as incorrect and not timed out.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class BreakThrough2ClickListener3(
        private val target: View,
        private val time: Long,
        private val activity: BreakThrough2Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val dange = now - target.lastClickTime
        // Repeated clicks within `time` ms are ignored, except on checkable views
        if (dange > time || target is Checkable) {
            target.lastClickTime = now
            with(activity) {
                val word = target as AppCompatTextView
                reportWord(
                        isCorrect = false,
                        isTimeOut = false,
                        word = correctWord
                )
            }
        } else {
            // Ignored clicks also restamp the time, so the gap counts from the latest tap. With
            // time 500, taps at 1000, 1300 and 1700 after a long pause let only the first through.
            // A gap of exactly 500 is also ignored, since the test is strict.
            target.lastClickTime = now
        }
    }
}
