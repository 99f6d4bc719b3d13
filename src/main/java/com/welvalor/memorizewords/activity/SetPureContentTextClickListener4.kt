package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure5Binding
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Debounced click handler for a text view that records a user click on the owner and relays it
 * through ll02's click listener.
 */
class SetPureContentTextClickListener4(
    private val clickedView: View,
    private val time: Long,
    private val owner: BreakThrough5Activity,
    private val viewBinding: ActivityBreakThroughPure5Binding?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.lastClickTime
        // Non-Checkable views drop taps that come within time ms of the last one, and each dropped
        // tap refreshes the stored time, so rapid tapping keeps being ignored.
        if (currentTime - lastTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        clickedView.lastClickTime = currentTime

        val v1 = clickedView as AppCompatTextView
        // Set first so it is true during ll02's listener; a null binding or ll02 ends the handling
        // without forwarding.
        owner.userClick = true
        viewBinding?.ll02?.callOnClick()
    }

}
