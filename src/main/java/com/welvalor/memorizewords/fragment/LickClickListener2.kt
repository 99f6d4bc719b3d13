/*
 * Debounces taps on clickedView and hands the view to the fragment's addLick whenever a tap passes
 * the interval check.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class LickClickListener2(
    val clickedView: View,
    val time: Long,
    val fragment: SpeechIsePureFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val thisTime = System.currentTimeMillis()
        if (thisTime - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(clickedView, thisTime)
            
            // The cast throws a ClassCastException if clickedView is not a StateListImageView, so
            // this listener fits only such views.
            val ivThumb = clickedView as StateListImageView
            fragment.addLick(ivThumb)
        } else {
            setLastClickTime(clickedView, thisTime)
        }
    }
}
