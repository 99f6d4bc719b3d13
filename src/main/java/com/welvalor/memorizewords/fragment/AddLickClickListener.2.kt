/*
 * Throttled click handler that hands target, cast to StateListImageView, to the fragment's addLick
 * so the fragment can act on the tapped view.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class AddLickClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment4,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // With time 500, a first tap at 0 fires, a tap at 300 is dropped and moves the timestamp,
        // and a tap at 700 is also dropped because 700-300 is not above 500.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as StateListImageView).let { fragment.addLick(it) }
        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
