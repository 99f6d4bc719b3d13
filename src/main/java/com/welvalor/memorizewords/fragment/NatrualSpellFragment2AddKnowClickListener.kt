/*
 * Forwards accepted clicks to the fragment's addKnow and drops any click that comes within time
 * milliseconds of the previously recorded click.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment2AddKnowClickListener(
    private val thisPreventDuplicateClick: View,
    private val time: Long,
    private val fragment: NatrualSpellFragment2
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // A click passes only when the gap is strictly greater than time; with time 500, a gap of
        // exactly 500 is rejected. A view that implements Checkable bypasses the check.
        if ((nowTime - thisPreventDuplicateClick.lastClickTime > time || thisPreventDuplicateClick is Checkable)) {
            thisPreventDuplicateClick.lastClickTime = nowTime
            val setAnswer = thisPreventDuplicateClick as StateListImageView
            fragment.addKnow()
        } else {
            // A rejected click still resets the timestamp, so repeated taps keep pushing the next
            // accepted click later.
            thisPreventDuplicateClick.lastClickTime = nowTime
        }
    }

}
