/*
 * Debounces clicks on its target and forwards each accepted one to the fragment's
 * splitPronounceHelper through backPaceFillAndAnswer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageButton
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4BackPaceClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        // The target must be an ImageButton. Any other type throws here, after lastClickTime has
        // already been updated, so the helper is not called.
        target as ImageButton

        fragment.splitPronounceHelper.backPaceFillAndAnswer()
    }
}
