/*
 * Handles a debounced click that opens the host SpellPracticeActivityPure4's word list popup.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class LetterSpellWordListClickListener(
    private val clickView: View,
    private val time: Long,
    private val fragment: LetterSpellFragmentPure4
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        // A click that comes within time ms of the previous one is dropped unless the view is
        // Checkable. The stamp is still refreshed, so with time 500, clicks 300 ms apart keep
        // being ignored.
        if (currentTimeMillis - clickView.lastClickTime <= time && (clickView !is Checkable)) {
            clickView.lastClickTime = currentTimeMillis
            return
        }
        clickView.lastClickTime = currentTimeMillis
        // This cast throws ClassCastException unless clickView is a ShapeTextView.
        clickView as ShapeTextView
        (fragment.requireActivity() as SpellPracticeActivityPure4).showWordListPop()
    }
}
