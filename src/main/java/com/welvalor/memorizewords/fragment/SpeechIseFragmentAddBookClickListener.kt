/*
 * Debounced click handler for the add-book button that calls the fragment's addBook. Each click
 * stamps the target's last click time, whether it is accepted or ignored.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class SpeechIseFragmentAddBookClickListener(
    val target: View,
    val time: Long,
    val fragment: SpeechIseFragment
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // repeated clicks within [time] ms are ignored unless the view is Checkable
        if ((currentTimeMillis - target.lastClickTime > time) || target is Checkable) {
            // Stamping before addBook keeps a second quick tap from calling it twice.
            target.lastClickTime = currentTimeMillis
            // Throws ClassCastException if target is not a StateListImageView.
            target as StateListImageView
            fragment.addBook()
        } else {
            // An ignored click still moves the timestamp forward, so rapid taps keep being ignored
            // until the user pauses longer than time.
            target.lastClickTime = currentTimeMillis
        }
    }
}
