/*
 * A click listener that compares the word typed into the castle binding with correctWord and
 * reports right or wrong to the activity, throttling rapid clicks.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OnCreateCheckWordCastleClick(private val view: View, private val time: Long, private val activity: BreakThrough5WriteActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        // The check runs only if more than time ms have passed since the last click or the view is
        // Checkable; for example, with time 500, a click 300 ms later is ignored.
        if (clickTime - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = clickTime
            // If the binding or field is null, toString gives the string "null", which is then
            // compared.
            if (Global.isWriteRight(activity.correctWord, activity.viewBindingG_Castle?.etWord?.text.toString())) {
                activity.reportWord(true, false, "")
            } else {
                activity.reportWord(false, false, "")
            }
        } else {
            // An ignored click still resets the timer, so steady fast tapping stays ignored.
            view.lastClickTime = clickTime
        }
    }

}
