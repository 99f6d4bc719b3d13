/*
 * Reveals the answer on tap: past the time gate it turns the key icon yellow, shows tvAnswer and
 * ivAnswer, and starts fragment.countDownTimer. AnswerCountDownTimer.onFinish reverses exactly
 * these three view changes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class ShowAnswerClickListener(
    private val guardedView: View,
    private val intervalMillis: Long,
    private val fragment: PlanNewStudy4Fragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedTimeMillis = currentTimeMillis - guardedView.lastClickTime
        // Ignore repeated clicks within the interval, except on Checkable views
        if (elapsedTimeMillis <= intervalMillis && guardedView !is Checkable) {
            // A tap within intervalMillis of the previous one is dropped but still resets the
            // clock, unless the view is Checkable.
            guardedView.lastClickTime = currentTimeMillis
            return
        }
        guardedView.lastClickTime = currentTimeMillis

        val clickGuardView = guardedView as ShapeImageView
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        fragment.viewBinding.tvAnswer.visibility = View.VISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.VISIBLE

        fragment.countDownTimer.start()
    }
}
