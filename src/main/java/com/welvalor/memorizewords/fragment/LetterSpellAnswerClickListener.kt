/*
 * Handles a debounced click that reveals the answer: it switches getAnswer to the yellow key icon,
 * shows tvAnswer and ivAnswer, and then starts the fragment's countdown timer.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class LetterSpellAnswerClickListener(
    private val clickView: View,
    private val time: Long,
    private val fragment: LetterSpellFragmentPure4
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // A click that comes within time ms of the previous one is dropped unless the view is
        // Checkable. The stamp is still refreshed, so with time 500, clicks 300 ms apart keep
        // being ignored until there is a 500 ms gap.
        if (currentTimeMillis - clickView.lastClickTime <= time && (clickView !is Checkable)) {
            clickView.lastClickTime = currentTimeMillis
            return
        }
        clickView.lastClickTime = currentTimeMillis
        // This cast throws ClassCastException unless clickView is a ShapeImageView; otherwise it
        // has no effect.
        clickView as ShapeImageView
        (fragment.viewBinding as FragmentLetterSpellPureBinding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        (fragment.viewBinding as FragmentLetterSpellPureBinding).tvAnswer.visibility = View.VISIBLE
        (fragment.viewBinding as FragmentLetterSpellPureBinding).ivAnswer.visibility = View.VISIBLE
        // If this is a LetterSpellFragmentPure4CountDownTimer, it hides these views and resets the
        // icon 3000 ms later.
        fragment.countDownTimer.start()
    }
}
