/*
 * Shows the answer when the key icon is tapped. After the debounce it turns the key icon yellow,
 * makes tvAnswer and ivAnswer visible and starts fragment.countDownTimer. The timer's onFinish
 * undoes all three view changes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

//获取到答案
class PlayAnswerClickListener(private val thisPreventDuplicateClick: View, private val time: Long, private val fragment: SplitSpellFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        // Non-Checkable views ignore a tap within time ms of the last one, and that tap still
        // resets the stored time.
        if (curClickTime - getLastClickTime(thisPreventDuplicateClick) <= time && thisPreventDuplicateClick !is Checkable) {
            setLastClickTime(thisPreventDuplicateClick, curClickTime)
            return
        }
        setLastClickTime(thisPreventDuplicateClick, curClickTime)
        // The guarded view must be a ShapeImageView, or this cast throws before the answer is
        // shown.
        val view = thisPreventDuplicateClick as ShapeImageView
        //显示答案，三秒后隐藏
        (fragment.viewBinding as FragmentSplitSpellBinding).getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        (fragment.viewBinding as FragmentSplitSpellBinding).tvAnswer.visibility = View.VISIBLE
        (fragment.viewBinding as FragmentSplitSpellBinding).ivAnswer.visibility = View.VISIBLE
        fragment.countDownTimer.start()
    }
}
