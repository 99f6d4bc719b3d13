/*
 * Click handler that reveals the answer views and starts the fragment's countdown, ignoring repeat
 * clicks on the target within the given time.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

class PreventDuplicateClickListener (private val target:View,private val time:Long,private val fragment: LetterSpellFragment4):View.OnClickListener{
    override fun onClick(view: View) {

        val currentTimeMillis = System.currentTimeMillis()
        // With time 500, clicks at 1000 and 1400 ms drop the second and restamp it, so steady fast
        // tapping stays ignored; Checkable targets are never throttled.
        if (currentTimeMillis - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTimeMillis
            return
        }
        target.lastClickTime = currentTimeMillis

        (target as ShapeImageView).let {
            fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            fragment.viewBinding.tvAnswer.visibility = View.VISIBLE
            fragment.viewBinding.ivAnswer.visibility = View.VISIBLE
            fragment.countDownTimer.start()
        }

    }
}
