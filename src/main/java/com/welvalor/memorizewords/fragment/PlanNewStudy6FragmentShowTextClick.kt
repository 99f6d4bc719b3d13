/*
 * Click listener that ignores taps coming too close together, like the other clicks, and then
 * passes the typed word and the answer text to the fragment's showText.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import com.welvalor.memorizewords.databinding.FragmentBreak6PureBinding
import com.welvalor.memorizewords.utils.lastClickTime

class PlanNewStudy6FragmentShowTextClick(
    private val target: View,
    private val interval: Long,
    private val fragment: PlanNewStudy6Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - target.lastClickTime <= interval && target !is Checkable) {
            target.lastClickTime = currentClickTime
            return
        }
        target.lastClickTime = currentClickTime
        // Throws ClassCastException if target is not an ImageView. The viewBinding cast likewise
        // requires a FragmentBreak6PureBinding.
        target as ImageView
        (fragment.viewBinding as FragmentBreak6PureBinding).run {
            fragment.showText(etWord.text.toString(), tvAnswer.text.toString())
        }
    }
}
