/*
 * Debounces clicks on the answer key, then shows the answer by turning the key yellow and making
 * tvAnswer and ivAnswer visible. It then starts the fragment's countDownTimer, and
 * AnswerCountDownTimer reverts those same three views when it finishes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.utils.lastClickTime

class ShowAnswerClickListener(private val target: View, private val time: Long, private val fragment: LetterSpellFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // ignore repeated clicks within time, except on Checkable views
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            // A dropped click still refreshes the stamp, so the window is measured from the most
            // recent tap.
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        (fragment.viewBinding as FragmentLetterSpellBinding).getAnswer.setImageResource(
            R.drawable.icon_key_yellow2
        );
        (fragment.viewBinding as FragmentLetterSpellBinding).tvAnswer.setVisibility(View.VISIBLE);
        (fragment.viewBinding as FragmentLetterSpellBinding).ivAnswer.setVisibility(View.VISIBLE);
        fragment.countDownTimer.start()
    }
}
