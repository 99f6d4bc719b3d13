/*
 * Debounced listener that sets the activity's userClick flag and then forwards the click to ll02's
 * own listener through callOnClick.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2Ll02ClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: DetailJDActivity2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Passes after more than intervalMillis, or always for a Checkable view; rejected clicks
        // still reset lastClickTime.
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            val tv02 = clickedView as AppCompatTextView
            // Set before forwarding, so the flag is already true when ll02's listener runs.
            activity.userClick = true
            activity.viewBinding.ll02.callOnClick()
        } else {
            clickedView.lastClickTime = currentTimeMillis
        }
    }
}
