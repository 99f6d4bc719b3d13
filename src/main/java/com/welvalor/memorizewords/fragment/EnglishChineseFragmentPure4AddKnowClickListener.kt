/*
 * Debounces clicks on its target view and calls the fragment's addKnow for each accepted click.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4AddKnowClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        // The cast throws ClassCastException if the target is not a StateListImageView, so addKnow
        // never runs for another view type.
        target as StateListImageView

        fragment.addKnow()
    }
}
