/*
 * Debounced click listener that asks the fragment's split pronounce helper to run
 * backPaceFillAndAnswer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellClickBackPace(
        val clickedView: View,
        val time: Long,
        val fragment: SplitSpellFragmentPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable views always pass; any other click within time ms of the previous one is
        // ignored, but its time is still stored.
        if (currentClickTime - clickedView.lastClickTime > time ||
                clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            fragment.splitPronounceHelper.backPaceFillAndAnswer()
        } else {
            clickedView.lastClickTime = currentClickTime
        }
    }

}
