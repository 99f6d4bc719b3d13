/*
 * Forwards a tap to ll02 after setting activity.userClick to true, so ll02's click handling runs
 * as if ll02 itself had been tapped.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.utils.lastClickTime

class TriggerLl02ClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            view as AppCompatTextView
            // This is set before callOnClick, so the flag is already true while ll02's listener
            // runs.
            activity.userClick = true
            activity.viewBinding.ll02.callOnClick()
        } else {
            view.lastClickTime = current
        }
    }
}
