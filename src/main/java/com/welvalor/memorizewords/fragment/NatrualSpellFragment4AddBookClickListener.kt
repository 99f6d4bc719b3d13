/*
 * Click listener that ignores repeat taps on target within time milliseconds, using the
 * lastClickTime stored on target, and otherwise asks the fragment to add the book.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4AddBookClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: NatrualSpellFragment4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // Blocked taps still refresh the timestamp, so with time=500, taps at 0, 300 and 700 ms
        // fire only the first one; Checkable views are never blocked.
        if (now - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now
        val target = target as StateListImageView
        fragment.addBook()
    }
}
