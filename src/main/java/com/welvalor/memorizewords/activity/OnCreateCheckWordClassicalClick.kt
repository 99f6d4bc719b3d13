/*
 * A click listener that checks the word typed into the classical binding against correctWord and
 * reports the result to the activity, ignoring clicks that come too fast.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OnCreateCheckWordClassicalClick(private val view: View, private val time: Long, private val activity: BreakThrough5WriteActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        // The check runs only after more than time ms since the previous click; a Checkable view
        // passes on every click.
        if (clickTime - view.lastClickTime > time || view is Checkable) {
            view.lastClickTime = clickTime
            // A null binding or field makes toString return "null", and that string is compared.
            if (Global.isWriteRight(activity.correctWord, activity.viewBindingC?.etWord?.text.toString())) {
                activity.reportWord(true, false, "")
            } else {
                activity.reportWord(false, false, "")
            }
        } else {
            // A rejected click still moves lastClickTime forward, so the wait restarts from it.
            view.lastClickTime = clickTime
        }
    }

}
