/*
 * Debounces clicks on its target and passes the target, typed as a StateListImageView, to the
 * fragment's addLick.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4AddLickClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        // An ignored click still resets lastClickTime. A steady stream of taps spaced less than
        // time apart therefore never gets through on a non-Checkable target.
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        target as StateListImageView

        // The target, now cast to StateListImageView, is handed to addLick.
        // StatusAddLickClickListener has the same body.
        fragment.addLick(target)
    }
}
