package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure5Binding
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Debounced click handler for a text view that flags the click as user-driven on the owner and
 * forwards it by triggering ll01's click listener.
 */
class SetPureContentTextClickListener1(
    private val clickedView: View,
    private val time: Long,
    private val owner: BreakThrough5Activity,
    private val viewBinding: ActivityBreakThroughPure5Binding?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.lastClickTime
        // Non-Checkable views ignore clicks arriving within time ms of the last one, and each
        // ignored click also pushes the stored timestamp forward.
        if (currentTime - lastTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        clickedView.lastClickTime = currentTime

        val v1 = clickedView as AppCompatTextView
        // Set before forwarding, so the flag is already true while ll01's listener runs; if the
        // binding or ll01 is null, nothing is forwarded.
        owner.userClick = true
        viewBinding?.ll01?.callOnClick()
    }

}
