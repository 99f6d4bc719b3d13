/*
 * Handles taps on the answer key. Taps closer together than the given interval are ignored. A tap
 * that passes turns the key icon yellow, shows the answer text and image, and starts the
 * fragment's countdown timer, which hides them again when it finishes.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class SplitSpellFragment4AnswerClickListener(private val clickedView: View, private val time: Long, private val fragment: SplitSpellFragment4):View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // Example with time 500: last tap at 1000 and this one at 1400 gives 400, which is not
        // above 500, so the tap is ignored. Checkable views pass every time.
        if (
            currentClickTime - lastClickTime > time || clickedView is Checkable
        ) {
            clickedView.lastClickTime = currentClickTime
        } else {
            // The timestamp also refreshes on a rejected tap, so steady rapid tapping keeps being
            // ignored.
            clickedView.lastClickTime = currentClickTime
            return
        }
        // The cast throws if the view is not a ShapeImageView.
        clickedView as ShapeImageView
        (fragment.viewBinding as FragmentSplitSpell4Binding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        (fragment.viewBinding as FragmentSplitSpell4Binding).tvAnswer.visibility = View.VISIBLE

        (fragment.viewBinding as FragmentSplitSpell4Binding).ivAnswer.visibility=View.VISIBLE
        // Starting the timer again restarts the hide countdown from the latest reveal.
        fragment.countDownTimer.start()

    }
}
