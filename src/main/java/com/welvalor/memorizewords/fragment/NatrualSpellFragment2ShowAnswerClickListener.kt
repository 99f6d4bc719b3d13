/*
 * Click handler that reveals the answer after debouncing. It turns the key icon yellow, shows the
 * answer text and image, and starts the fragment's countdown timer. When that timer finishes three
 * seconds later, NatrualSpellFragment2CountDownTimer hides both views again and turns the key back
 * to black.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment2ShowAnswerClickListener(
    private val thisPreventDuplicateClick: View,
    private val time: Long,
    private val fragment: NatrualSpellFragment2
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // A click passes when the gap since the last recorded click exceeds time; with time 1000,
        // clicks 1200 ms apart both pass. A view that implements Checkable skips the check.
        if ((nowTime - thisPreventDuplicateClick.lastClickTime > time || thisPreventDuplicateClick is Checkable)) {
            thisPreventDuplicateClick.lastClickTime = nowTime
            val setAnswer = thisPreventDuplicateClick as ShapeImageView
            (fragment.viewBinding as FragmentNatrualSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            (fragment.viewBinding as FragmentNatrualSpellBinding).tvAnswer.visibility = View.VISIBLE
            (fragment.viewBinding as FragmentNatrualSpellBinding).ivAnswer.visibility = View.VISIBLE
            // The answer stays visible only until the timer's onFinish runs. The timer starts
            // after the views are shown, so the reveal is reversed three seconds later.
            fragment.countDownTimer.start()
        } else {
            // A rejected click still refreshes the timestamp, so the lockout restarts from this
            // tap.
            thisPreventDuplicateClick.lastClickTime = nowTime
        }
    }

}
