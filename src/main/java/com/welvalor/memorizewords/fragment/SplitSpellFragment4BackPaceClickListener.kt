/*
 * Debounces taps on an ImageButton and forwards each accepted tap to the fragment's
 * split-pronounce helper, which handles backspacing the filled answer.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import android.widget.ImageButton
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class SplitSpellFragment4BackPaceClickListener(private val clickedView: View, private val time: Long, private val fragment: SplitSpellFragment4):View.OnClickListener {
    override fun onClick(v: View) {

        // A tap is accepted only when more than the given time has passed since the last tap, or
        // when the view is Checkable.
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        if (
            currentClickTime - lastClickTime > time || clickedView is Checkable
        ) {
            clickedView.lastClickTime = currentClickTime
        } else {
            // The time of the ignored tap still counts as the new last tap.
            clickedView.lastClickTime = currentClickTime
            return
        }

        // Throws if the view is not an ImageButton.
        clickedView as ImageButton
        fragment.splitPronounceHelper.backPaceFillAndAnswer()

    }
}
