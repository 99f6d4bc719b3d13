/*
 * Debounced click listener that switches the answer key icon to yellow, shows the answer text and
 * image, and starts the fragment's countdown timer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellClickAnswer(
        val clickedView: View,
        val time: Long,
        val fragment: SplitSpellFragmentPure4) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable views skip the debounce; every other click still stores its time, so taps 300
        // ms apart with time 500 never pass.
        if (currentClickTime - clickedView.lastClickTime > time ||
                clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            fragment.viewBinding.tvAnswer.visibility = View.VISIBLE
            fragment.viewBinding.ivAnswer.visibility = View.VISIBLE
            fragment.countDownTimer.start()
        } else {
            clickedView.lastClickTime = currentClickTime
        }
    }

}
