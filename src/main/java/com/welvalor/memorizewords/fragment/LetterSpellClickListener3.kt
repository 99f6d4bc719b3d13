/*
 * Debounces clicks on its target and, once a click passes the interval check, calls
 * fragment.addBook().
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class LetterSpellClickListener3(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // A click within time ms of the last one is dropped for non-Checkable targets, and the
        // stamp still advances.
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        // Throws ClassCastException before addBook runs if target is not a StateListImageView.
        target as StateListImageView
        fragment.addBook()
    }
}
