/*
 * Lets clicks on a view through only when they are spaced out, and calls the fragment's addKnow
 * for each accepted click. Acceptance needs more than clickInterval milliseconds since
 * targetView.lastClickTime, or a Checkable targetView.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class AddKnowClickListener(
    private val targetView: View,
    private val clickInterval: Long,
    private val fragment: NatrualSpellFragment3
    ): View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()

        // 判斷是否滿足點擊間隔
        if (currentTime - targetView.lastClickTime > clickInterval || targetView is Checkable) {
            // 更新目標View的最後點擊時間
            targetView.lastClickTime = currentTime
            (targetView as StateListImageView).apply {
                // targetView must be a StateListImageView, or the cast throws before addKnow runs.
                fragment.addKnow()
            }
        } else {
            // Rejected taps still store the time, so steady fast tapping is never accepted.
            targetView.lastClickTime = currentTime
        }
    }

}
