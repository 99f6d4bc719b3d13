/*
 * Debounced click listener that has the host activity show its word list popup.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellClickWordListPop(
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
            // requireActivity throws when the fragment is not attached, and the cast throws when
            // the host is not a SpellPracticeActivityPure4.
            val activity = fragment.requireActivity()
            (activity as SpellPracticeActivityPure4).showWordListPop()
        } else {
            clickedView.lastClickTime = currentClickTime
        }
    }

}
