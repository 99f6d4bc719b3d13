/*
 * Debounces taps on clickedView and calls the fragment's addKnow for each accepted tap.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class KnowClickListener(
    val clickedView: View,
    val time: Long,
    val fragment: SpeechIsePureFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val thisTime = System.currentTimeMillis()
        if (thisTime - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(clickedView, thisTime)
            
            val ivKnow = clickedView as StateListImageView
            fragment.addKnow()
        } else {
            // Refused taps also refresh the stamp: with time 500 and an accepted tap at 0 ms, taps
            // at 300 and 700 ms are both refused.
            setLastClickTime(clickedView, thisTime)
        }
    }
}
