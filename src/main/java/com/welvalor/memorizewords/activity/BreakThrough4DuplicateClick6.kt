/*
 * Debounced submit for the viewBindingP layout: compares its etWord text with correctWord through
 * Global.isWriteRight and reports true or false to match.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.lastClickTime

class BreakThrough4DuplicateClick6(val target: View, val time: Long, val activity: BreakThrough4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Repeat clicks within time ms are ignored.
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        target as AppCompatTextView
        // Text is read at click time, so updates that the keyboard listener made before the tap
        // are counted.
        val input = activity.viewBindingP?.etWord?.text.toString()
        if (Global.isWriteRight(activity.correctWord, input)) {
            activity.reportWord(true, false, "")
        } else {
            activity.reportWord(false, false, "")
        }
    }
}
