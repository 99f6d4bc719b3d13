/*
 * Debounced click listener that reveals the answer. It turns the key icon yellow, makes the answer
 * text and image visible, and starts the fragment's countdown timer, which hides them again after
 * 3 seconds.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3PlayAnswerClick(private val clickedView: View, private val intervalMillis: Long,private val fragment: SplitSpellFragment3) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Rejected clicks still overwrite lastClickTime, so rapid taps keep being ignored.
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            clickedView as ShapeImageView
            (fragment.viewBinding as FragmentSplitSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            (fragment.viewBinding as FragmentSplitSpellBinding).tvAnswer.visibility = View.VISIBLE
            (fragment.viewBinding as FragmentSplitSpellBinding).ivAnswer.visibility = View.VISIBLE
            // The timer is started only after the answer views are shown.
            fragment.countDownTimer.start()
        } else clickedView.lastClickTime = currentTimeMillis
    }
}
