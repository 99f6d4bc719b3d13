/*
 * On a throttled tap, hands the fragment's current etWord text and tvAnswer text to showText.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreak6ShowTextClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: PureBreak6Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, unless the view is Checkable
        if (now - target.lastClickTime <= time && target !is Checkable) {
            // Even a dropped tap resets the stamp, so taps kept closer than time ms apart are all
            // ignored after the first.
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now

        fragment.showText(
            fragment.viewBinding!!.etWord.text.toString(),
            fragment.viewBinding!!.tvAnswer.text.toString()
        )
    }
}
