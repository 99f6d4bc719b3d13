/*
 * Shows the answer when the key button is tapped. The key icon turns yellow, the answer text and
 * image become visible, and the fragment's countDownTimer is started.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreak6KeyClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: PureBreak6Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, unless the view is Checkable
        if (now - target.lastClickTime <= time && target !is Checkable) {
            // A dropped tap still refreshes the stamp. With time 500, after a tap is accepted at
            // 0, taps at 400 and 800 are both dropped.
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now

        fragment.viewBinding!!.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        fragment.viewBinding!!.tvAnswer.setVisibility(View.VISIBLE)
        fragment.viewBinding!!.ivAnswer.setVisibility(View.VISIBLE)
        fragment.countDownTimer.start()
    }
}
