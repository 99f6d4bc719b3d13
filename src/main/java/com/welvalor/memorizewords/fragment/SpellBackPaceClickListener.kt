/*
 * Handles a debounced click that asks the fragment's natural phonics helper to step back its fill
 * and answer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class SpellBackPaceClickListener(
    private val clickedView: View,
    private val time: Long,
    val fragment: NatrualSpellFragmentPure4,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 优先做防止双击判断
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // 两次点击大于规定的时间间隔
        if (currentTime - lastClickTime > time || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime

            fragment.naturalPhonicsHelper.backPaceFillAndAnswer()
        } else {
            // A dropped tap still updates the stored time, so a burst of taps stays blocked.
            clickedView.lastClickTime = currentTime
        }
    }
}
