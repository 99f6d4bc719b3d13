/*
 * Debounced click handler that reveals the answer: after a click passes the minInterval check, or
 * on any click when target is Checkable, it swaps the key icon to its yellow drawable, makes
 * tvAnswer and ivAnswer visible, then starts the fragment's countDownTimer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.utils.lastClickTime

class AnswerClickListener(
    private val target: View,
    private val minInterval: Long,
    private val fragment: NatrualSpellFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val t = target.lastClickTime
        val difference = currentTime - t
        // More than minInterval milliseconds since the previous click on target lets this one
        // through, e.g. with 500, a tap 600 ms later counts and one 300 ms later does not.
        if (difference > minInterval || target is Checkable) {
            target.lastClickTime = currentTime
        } else {
            // Dropped clicks still reset the stored time, so the next accepted click needs a full
            // interval after the last tap.
            target.lastClickTime = currentTime
            return
        }


        (fragment.viewBinding as FragmentNatrualSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        (fragment.viewBinding as FragmentNatrualSpellBinding).tvAnswer.setVisibility(View.VISIBLE)
        (fragment.viewBinding as FragmentNatrualSpellBinding).ivAnswer.setVisibility(View.VISIBLE)
        // The timer starts only after the answer views are shown, so anything it does later acts
        // on the visible state.
        fragment.countDownTimer.start()


    }
}
