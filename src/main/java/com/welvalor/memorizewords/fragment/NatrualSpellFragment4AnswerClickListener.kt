/*
 * Throttled click handler that reveals the answer: it switches the key icon to its highlighted
 * image, shows the answer text and image, and starts the fragment's countdown timer, which hides
 * them again when it finishes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4AnswerClickListener(
    private val target:View,
    private val time: Long,
    private val fragment: NatrualSpellFragment4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        // A click passes if more than time milliseconds have passed since the last click stored on
        // target, or if target is Checkable. Example: with time 500, a last click at 1000 and now
        // 1400, the click is rejected.
        if (time - target.lastClickTime > this.time || target is Checkable) {
            target.lastClickTime = time
            val ivAnswer = target as ShapeImageView
            fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            fragment.viewBinding.tvAnswer.visibility = View.VISIBLE
            fragment.viewBinding.ivAnswer.visibility = View.VISIBLE
            // Starting the timer is what later restores the black key icon and hides the answer
            // views.
            fragment.countDownTimer.start()
        } else {
            // Rejected clicks still refresh the last click time
            target.lastClickTime = time
        }
    }
}
