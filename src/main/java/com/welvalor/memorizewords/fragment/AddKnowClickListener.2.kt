/*
 * Calls addKnow on the fragment when a tap passes the lastClickTime throttle; target must be a
 * StateListImageView, or the cast throws.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class AddKnowClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment4,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The tap passes when more than time ms have gone by since the stored timestamp, or always
        // when target is Checkable.
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as StateListImageView).run { fragment.addKnow() }
        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
