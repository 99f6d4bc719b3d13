/*
 * On an accepted click of its view, reports the current word as wrong to the activity; the typed
 * text is never looked at.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class BreakThrough1ReportClickListener4(private val clickView: View, private val time:Long, private val activity: BreakThrough1Activity):View.OnClickListener{
    override fun onClick(v:View?) {
        // mis-clicking prevention, ignores clicks within the given interval
        val nowTime = System.currentTimeMillis()
        if (nowTime - getLastClickTime(clickView) > time || clickView is Checkable) {
            setLastClickTime(clickView, nowTime)
            // The two false flags and the empty string match the arguments the check listeners
            // pass on a wrong answer.
            activity.reportWord(false,false,"")
        } else {
            setLastClickTime(clickView, nowTime)
        }
    }
}
