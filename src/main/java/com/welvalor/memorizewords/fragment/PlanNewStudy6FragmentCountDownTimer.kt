/*
 * Count-down timer built with 3000 ms and 1000 ms. When it finishes, it hides the answer text and
 * icon and puts back the black key image, undoing what the count-down click shows.
 */
package com.welvalor.memorizewords.fragment

import android.view.View

import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentBreak6PureBinding

class PlanNewStudy6FragmentCountDownTimer(private val fragment: PlanNewStudy6Fragment) : BaseCountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        (fragment.viewBinding as FragmentBreak6PureBinding).run {
            getAnswer.setImageResource(R.drawable.icon_key_black)
            tvAnswer.visibility = View.INVISIBLE
            ivAnswer.visibility = View.INVISIBLE
        }
    }

    /**
     * Ticks do nothing; only the finish matters.
     */
    override fun onTick(millisUntilFinished: Long) {}
}
