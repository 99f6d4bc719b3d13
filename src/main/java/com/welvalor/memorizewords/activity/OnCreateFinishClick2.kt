/*
 * A click listener that finishes the activity, dropping clicks that follow the previous one within
 * time ms.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OnCreateFinishClick2(private val view: View, private val time: Long, private val activity: BreakThrough5WriteActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        // A Checkable view skips the interval check and finishes on every click.
        if (clickTime - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = clickTime
            activity.finish()
        } else {
            // A dropped click still resets the timer, so rapid taps keep being dropped.
            view.lastClickTime = clickTime
        }
    }
}
