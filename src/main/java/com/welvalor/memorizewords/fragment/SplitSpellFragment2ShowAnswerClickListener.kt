/*
 * Reveals the answer when the key icon is tapped, after the shared tap debounce. It shows the
 * yellow key and makes tvAnswer and ivAnswer visible. It then starts the fragment's
 * countDownTimer, whose finish hides both views and restores the black key.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment2ShowAnswerClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: SplitSpellFragment2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time) {
            if (target !is Checkable) {
                target.lastClickTime = nowTime
                return
            }
        }
        target.lastClickTime = nowTime
        // target must be a ShapeImageView, or this cast throws ClassCastException and the answer
        // stays hidden.
        val view = target as ShapeImageView
        (fragment.viewBinding as FragmentSplitSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvAnswer.visibility = View.VISIBLE
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAnswer.visibility = View.VISIBLE
        // The answer stays visible only until this timer finishes. Tapping again calls start again
        // on the same timer.
        fragment.countDownTimer.start()
    }
}
