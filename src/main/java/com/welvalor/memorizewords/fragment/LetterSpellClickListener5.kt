/*
 * Debounces clicks on its target and passes that same target view, after a cast, to
 * fragment.addLick.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class LetterSpellClickListener5(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // A click within time ms of the last one is dropped for non-Checkable targets, and the
        // stamp still moves.
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        target as StateListImageView
        // Receives target, not the clicked view parameter.
        fragment.addLick(target)
    }
}
