/*
 * Handles a tap on the favorite control and passes it, as a StateListImageView, to the fragment's
 * addLick. A tap within time ms of the previous one is dropped unless target is Checkable, and a
 * dropped tap still refreshes lastClickTime.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment2AddLickClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: SplitSpellFragment2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time) {
            if (target !is Checkable) {
                target.lastClickTime = nowTime
                return
            }
        }
        target.lastClickTime = nowTime
        // target must be a StateListImageView, or this cast throws ClassCastException before
        // addLick runs.
        val view = target as StateListImageView
        fragment.addLick(view)
    }
}
