/*
 * A click listener that finishes the activity and throttles clicks that come less than time ms
 * apart.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OnCreateFinishClick3(private val view: View, private val time: Long, private val activity: BreakThrough5WriteActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        // The timing is read from the constructor's view, not from v; Checkable views always pass.
        if (clickTime - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = clickTime
            activity.finish()
        } else {
            // A throttled click still records its time, so the interval restarts from it.
            view.lastClickTime = clickTime
        }
    }
}
