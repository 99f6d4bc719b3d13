/*
 * Debounced click handler that reveals the answer by turning the key icon yellow, showing both
 * answer views and starting the fragment's countdown timer, which hides them again.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import com.welvalor.memorizewords.utils.lastClickTime

class ShowAnswerClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()

        // A click counts only if more than time ms passed since the last one, or for any Checkable
        // target; with time 500, taps 300 ms apart are dropped.
        if ((currentTime - target.lastClickTime) > time || target is Checkable) {
            target.lastClickTime = currentTime

            target as ShapeImageView

            val viewBinding = fragment.viewBinding as FragmentEnglishChinesePure4Binding
            viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            viewBinding.tvAnswer.visibility = View.VISIBLE
            viewBinding.ivAnswer.visibility = View.VISIBLE
            fragment.countDownTimer.start()
        } else {
            // A dropped click still resets the stamp, so steady rapid taps stay dropped until a
            // pause longer than time.
            target.lastClickTime = currentTime
        }
    }
}
