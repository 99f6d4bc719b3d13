/*
 * Checks the word typed into viewBindingG_Castle's etWord on a debounced click.
 * Global.isWriteRight compares it with activity.correctWord, and the result decides whether
 * reportWord gets true or false as its first argument.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.lastClickTime

class CheckClickListener8(
    private val clickedView: View,
    private val minInterval: Long,
    private val activity: BreakThrough7Activity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within minInterval are ignored, except on Checkable views
        if (currentTimeMillis - clickedView.lastClickTime > minInterval || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis

            // If viewBindingG_Castle or etWord is null, the chain yields null, and toString turns
            // that into the text "null".
            val word = activity.viewBindingG_Castle?.etWord?.text.toString()
            if (Global.isWriteRight(activity.correctWord, word)) {
                activity.reportWord(true, false, "")
            } else {
                activity.reportWord(false, false, "")
            }
        } else {
            // The stamp moves on even for ignored clicks. With minInterval 500, clicks at 1000,
            // 1300 and 1700 ms all count from the latest stamp, so the last two are both dropped.
            clickedView.lastClickTime = currentTimeMillis
        }

    }
}
