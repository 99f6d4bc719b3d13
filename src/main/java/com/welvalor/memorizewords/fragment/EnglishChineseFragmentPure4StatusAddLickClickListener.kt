/*
 * Debounces clicks on its target and passes the target, once cast to StateListImageView, to the
 * fragment's addLick.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4StatusAddLickClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        // Checkable targets skip the time window entirely.
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        // A target of another type throws ClassCastException here, after lastClickTime has been
        // set, so addLick is not reached.
        target as StateListImageView

        // AddLickClickListener has the same body, so the same addLick call runs from both targets.
        fragment.addLick(target)
    }
}
