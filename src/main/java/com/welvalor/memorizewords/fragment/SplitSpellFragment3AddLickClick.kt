/*
 * Debounced click listener that passes the clicked view to the fragment's addLick. A click is
 * accepted after more than intervalMillis since the stored time, or always for a Checkable view.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3AddLickClick(private val clickedView: View, private val intervalMillis: Long,private val fragment: SplitSpellFragment3) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            // After this cast the view is treated as a StateListImageView; a view of any other
            // type throws here.
            clickedView as StateListImageView
            fragment.addLick(clickedView)
        } else clickedView.lastClickTime = currentTimeMillis
    }
}
