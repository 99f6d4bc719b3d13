/*
 * Click handler that reveals the answer once a click passes the same spacing check as the other
 * listeners. It turns the key icon yellow, shows tvAnswer and ivAnswer, and starts the fragment's
 * countDownTimer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment3AnswerClickListener(
    private val targetView: View,
    private val clickInterval: Long,
    private val fragment: NatrualSpellFragment3
    ): View.OnClickListener {
    override fun onClick(it: View) {
        val currentTime = System.currentTimeMillis()

        // 判斷是否滿足點擊間隔
        if (currentTime - targetView.lastClickTime > clickInterval || targetView is Checkable) {
            // 更新目標View的最後點擊時間
            targetView.lastClickTime = currentTime
            (targetView as ShapeImageView).apply {
                // The yellow key marks the answer as shown. These views are reached through the
                // fragment's viewBinding, not through targetView.
                fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
                fragment.viewBinding.tvAnswer.visibility = View.VISIBLE
                fragment.viewBinding.ivAnswer.visibility = View.VISIBLE
                // The timer starts only after the views are visible, so the reveal is in place
                // before any countdown runs.
                fragment.countDownTimer.start()
            }
        } else {
            // Rejected taps still store the time, so fast repeated taps do not restart the timer.
            targetView.lastClickTime = currentTime
        }
    }
}
