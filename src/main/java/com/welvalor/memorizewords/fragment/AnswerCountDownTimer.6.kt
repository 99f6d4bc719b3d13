/*
 * Hides the answer again when the timer finishes: onFinish turns the key icon back to black and
 * makes tvAnswer and ivAnswer invisible, undoing what ShowAnswerClickListener reveals.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.welvalor.memorizewords.R

class AnswerCountDownTimer(
    private val fragment: PlanNewStudy4Fragment,
) : BaseCountDownTimer(3_000, 1_000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
        fragment.viewBinding.tvAnswer.visibility = View.INVISIBLE
        fragment.viewBinding.ivAnswer.visibility = View.INVISIBLE
    }
}
