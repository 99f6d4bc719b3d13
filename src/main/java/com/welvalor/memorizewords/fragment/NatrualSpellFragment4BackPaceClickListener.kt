/*
 * Throttled click handler that calls naturalPhonicsHelper.backPaceFillAndAnswer on the fragment
 * once a click passes the same time-since-last-click check used by the other listeners.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageButton
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4BackPaceClickListener(
    private val target:View,
    private val time: Long,
    private val fragment: NatrualSpellFragment4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        // Checkable targets skip the interval test; for others, a click within time milliseconds
        // of the previous one is dropped.
        if (time - target.lastClickTime > this.time || target is Checkable) {
            target.lastClickTime = time
            val ivBack = target as ImageButton
            fragment.naturalPhonicsHelper.backPaceFillAndAnswer()
        } else {
            // Rejected clicks still refresh the last click time
            target.lastClickTime = time
        }
    }
}
