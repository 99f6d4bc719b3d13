/*
 * Debounced click listener that forwards a tap to the ll02 view, setting activity.userClick to
 * true first so that ll02's own handler sees the tap as coming from the user.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import com.welvalor.memorizewords.utils.lastClickTime

/** onCreate: click listener that forwards the click to ll02. */
internal class Ll02ClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        // Taps within time ms of the previous one are skipped unless the view is Checkable.
        if (current - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = current; return
        }
        clickedView.lastClickTime = current
        val binding = activity.viewBinding as Activity2DetailJd2ForPureBinding
        activity.userClick = true
        binding.ll02.callOnClick()
    }
}
