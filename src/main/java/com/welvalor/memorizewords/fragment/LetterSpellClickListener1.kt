/*
 * Debounces clicks on the answer key; a click that passes switches the key to its yellow icon,
 * shows tvAnswer and ivAnswer, and starts fragment.countDownTimer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class LetterSpellClickListener1(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within the interval, except on checkable views
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            // A dropped click still moves the stamp forward. With time 500, clicks at 0, 400 and
            // 800 ms fire only once, because each gap is 400.
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        // Throws ClassCastException unless target is a ShapeImageView.
        target as ShapeImageView
        fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
        fragment.viewBinding.tvAnswer.isVisible = true
        fragment.viewBinding.ivAnswer.isVisible = true
        fragment.countDownTimer.start()
    }
}
