/*
 * Debounced click listener that forwards a tap to the owner's addKnow(). It uses the same time
 * gate as the other SpeechIse listeners, keeping the last tap time on the clicked view itself.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIseFragmentAddKnowClickListener(
    private val clickTarget: View,
    private val intervalMillis: Long,
    private val owner: SpeechIseFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val last = clickTarget.lastClickTime
        if (current - last <= intervalMillis
            && clickTarget !is Checkable
        ) {
            clickTarget.lastClickTime = current
            return
        }

        // Accepted taps also record their time, so the next tap is measured from this one.
        clickTarget.lastClickTime = current

        val bean = clickTarget as StateListImageView
        owner.addKnow()
    }
}
