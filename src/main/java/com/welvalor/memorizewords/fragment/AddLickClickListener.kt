/*
 * Handles favourite clicks in LetterSpellFragment, dropping any click that comes within time
 * milliseconds of the previous one on the same target unless it is Checkable, and passing the
 * target to addLick.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class AddLickClickListener(private val target: View, private val time: Long, private val fragment: LetterSpellFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // ignore repeated clicks within time, except on Checkable views
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        // The target must be a StateListImageView, or this cast throws ClassCastException.
        fragment.addLick(target as StateListImageView)
    }
}
