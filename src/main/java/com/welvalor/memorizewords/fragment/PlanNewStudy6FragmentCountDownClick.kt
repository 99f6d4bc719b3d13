/*
 * Click listener that ignores taps coming too close together, then shows the answer text and icon
 * with a yellow key image and starts the fragment's count-down timer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentBreak6PureBinding
import com.welvalor.memorizewords.utils.lastClickTime

class PlanNewStudy6FragmentCountDownClick(
    private val target: View,
    private val interval: Long,
    private val fragment: PlanNewStudy6Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // A tap within interval ms of the last one is ignored unless target is Checkable. The time
        // is still updated, so with interval 500, taps at 0, 300 and 700 let only the first one
        // through.
        if (currentClickTime - target.lastClickTime <= interval && target !is Checkable) {
            target.lastClickTime = currentClickTime
            return
        }
        target.lastClickTime = currentClickTime
        // Throws ClassCastException if target is not a ShapeImageView.
        target as ShapeImageView
        (fragment.viewBinding as FragmentBreak6PureBinding).run {
            getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            tvAnswer.visibility = View.VISIBLE
            ivAnswer.visibility = View.VISIBLE
        }
        fragment.countDownTimer.start()
    }
}
