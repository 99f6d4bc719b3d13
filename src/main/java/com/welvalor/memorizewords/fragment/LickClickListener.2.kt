/*
 * Debounces taps on a StateListImageView and hands that tapped view to the fragment's addLick.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class LickClickListener(private val clickedView: View, private val time: Long, private val pure: SplitSpellFragmentPure4) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // The window is measured against the view's stored lastClickTime, and Checkable views are
        // never filtered by it.
        if (currentTime - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        clickedView.lastClickTime = currentTime
        val stateListImageView = clickedView as StateListImageView
        pure.addLick(stateListImageView)
    }
}
