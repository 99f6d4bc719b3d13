/*
 * Swallows clicks spaced no more than time milliseconds apart, and otherwise reports the word with
 * first flag false.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.lastClickTime

class BreakThrough4DuplicateClick3(val target: View, val time: Long, val activity: BreakThrough4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        // The cast throws ClassCastException if target is not an AppCompatTextView, so reportWord
        // is then skipped.
        target as AppCompatTextView
        activity.reportWord(false, false, "")
    }
}
