/*
 * Debounces clicks on target, and for each accepted click grades the text typed in viewBindingP's
 * etWord against correctWord with Global.isWriteRight. It then passes the result to reportWord as
 * isCorrect, never as a timeout.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class BreakThrough2ClickListener6(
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
                // If viewBindingP or its etWord is null, Kotlin's toString on the null text yields
                // the string "null", and that is what gets graded.
                val text = viewBindingP?.etWord?.text.toString()
                if (Global.isWriteRight(correctWord, text)) reportWord(
                        isCorrect = true,
                        isTimeOut = false,
                        word = correctWord
                ) else reportWord(
                        isCorrect = false,
                        isTimeOut = false,
                        word = correctWord
                )
            }
        } else {
            // Ignored clicks also restamp the time, so with time 500, taps at 1000, 1300 and 1700
            // after a long pause let only the first through.
            target.lastClickTime = now
        }
    }
}
