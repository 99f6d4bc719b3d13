/*
 * Validates the word typed into the castle game layout on each accepted click, and reports a right
 * or wrong answer to the activity.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class BreakThrough1GameCastleCheckClickListener(private val clickView: View, private val time:Long, private val activity: BreakThrough1Activity):View.OnClickListener{
    override fun onClick(v:View?) {
        // mis-clicking prevention, ignores clicks within the given interval
        val nowTime = System.currentTimeMillis()
        if (nowTime - getLastClickTime(clickView) > time || clickView is Checkable) {
            setLastClickTime(clickView, nowTime)
            // If the binding or its field is null, toString() returns the text "null", which is
            // then checked like any other input.
            val inputWord: String = activity.viewBindingG_Castle?.etWord?.text.toString()
            if (Global.isWriteRight(activity.correctWord, inputWord)) {
                activity.reportWord(true,false,"")
            } else {
                activity.reportWord(false,false,"")
            }
        } else {
            // Ignored clicks also update the stored time, so a burst of taps is held off until it
            // pauses for longer than time.
            setLastClickTime(clickView, nowTime)
        }
    }
}
