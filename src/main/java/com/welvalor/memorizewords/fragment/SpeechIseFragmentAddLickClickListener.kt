/*
 * Debounced click listener that passes the tapped view, cast to StateListImageView, to the owner's
 * addLick. Rapid repeated taps on views that are not Checkable are ignored.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIseFragmentAddLickClickListener(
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

        clickTarget.lastClickTime = current

        // The cast throws if clickTarget is not a StateListImageView, so this listener must be set
        // only on such a view.
        val bean = clickTarget as StateListImageView
        owner.addLick(bean)
    }
}
