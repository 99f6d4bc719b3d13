/*
 * Handles a debounced click that reveals the spelling answer. It turns the key icon yellow, shows
 * the answer text and image, and starts the fragment's countdown timer, which hides them after
 * three seconds.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import com.welvalor.memorizewords.utils.lastClickTime

class SpellAnswerClickListener(
    private val clickedView: View,
    private val time: Long,
    val fragment: NatrualSpellFragmentPure4,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 优先做防止双击判断
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // 两次点击大于规定的时间间隔
        if (currentTime - lastClickTime > time || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime

            (fragment.viewBinding as FragmentNatrualSpellPure4Binding).apply {
                getAnswer.setImageResource(R.drawable.icon_key_yellow2)
                tvAnswer.visibility = View.VISIBLE
                ivAnswer.visibility = View.VISIBLE
            }
            // Starting the timer after the views are shown means the answer stays visible for the
            // countdown's full length.
            fragment.countDownTimer.start()
        } else {
            // A dropped click also stores its time, so rapid taps keep the view blocked until
            // there is a gap longer than time.
            clickedView.lastClickTime = currentTime
        }
    }
}
