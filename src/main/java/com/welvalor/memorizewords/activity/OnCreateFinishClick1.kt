/*
 * A click listener that finishes the activity, but ignores a click that comes within time ms of
 * the previous one unless the view is Checkable.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OnCreateFinishClick1(private val view: View, private val time: Long, private val activity: BreakThrough5WriteActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        // The timer is kept on the constructor's view, not on the v argument; for example, with
        // time 1000, clicks at 0 and 600 ms finish only once.
        if (clickTime - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = clickTime
            activity.finish()
        } else {
            // A click that comes too soon is swallowed but still restarts the interval
            view.lastClickTime = clickTime
        }
    }
}
