/*
 * Debounced click listener that calls the fragment's addBook. A click is accepted when more than
 * intervalMillis has passed since the time stored on the view, and it is always accepted when the
 * view is Checkable.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3AddBookClick(private val clickedView: View, private val intervalMillis: Long,private val fragment: SplitSpellFragment3) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Rejected clicks also overwrite lastClickTime, so steady rapid tapping keeps being
        // ignored until a pause longer than intervalMillis.
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            clickedView as StateListImageView
            fragment.addBook()
        } else clickedView.lastClickTime = currentTimeMillis
    }
}
