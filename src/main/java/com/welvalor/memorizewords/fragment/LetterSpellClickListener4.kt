/*
 * Debounces clicks on its target and calls fragment.addKnow() only for clicks that get past the
 * interval check.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class LetterSpellClickListener4(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Rapid clicks on a non-Checkable target are dropped, and each dropped click restarts the
        // interval.
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        // Throws ClassCastException if target is not a StateListImageView.
        target as StateListImageView
        fragment.addKnow()
    }
}
