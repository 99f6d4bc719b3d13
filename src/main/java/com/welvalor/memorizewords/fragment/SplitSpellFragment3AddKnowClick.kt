/*
 * Debounced click listener that calls the fragment's addKnow. A click is accepted when more than
 * intervalMillis has passed since the time stored on the view, or always when the view is
 * Checkable.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3AddKnowClick(private val clickedView: View, private val intervalMillis: Long,private val fragment: SplitSpellFragment3) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Rejected clicks still refresh lastClickTime, so the quiet period restarts on every tap.
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            clickedView as StateListImageView
            fragment.addKnow()
        } else clickedView.lastClickTime = currentTimeMillis
    }
}
