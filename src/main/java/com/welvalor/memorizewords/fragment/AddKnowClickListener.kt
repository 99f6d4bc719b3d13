/*
 * Handles clicks that mark the word as known in LetterSpellFragment, dropping any click that comes
 * within time milliseconds of the previous one on the same target unless the target is Checkable.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class AddKnowClickListener(private val target: View, private val time: Long, private val fragment: LetterSpellFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // ignore repeated clicks within time, except on Checkable views
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            // A dropped click still refreshes the stamp, so with time 500, taps every 300 ms stay
            // blocked until a pause of over 500 ms.
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        fragment.addKnow()
    }
}
