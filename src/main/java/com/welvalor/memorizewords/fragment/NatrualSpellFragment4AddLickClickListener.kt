/*
 * Click listener that ignores repeat taps on target within time milliseconds, using target's
 * stored lastClickTime, and otherwise passes the tapped view to the fragment's addLick.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4AddLickClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: NatrualSpellFragment4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now
        // target must be a StateListImageView or this cast throws ClassCastException; the cast
        // view is the one addLick receives.
        val target = target as StateListImageView
        fragment.addLick(target)
    }
}
