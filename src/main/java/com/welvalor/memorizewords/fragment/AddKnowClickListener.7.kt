/*
 * Applies the fragment listeners' debounce rule to the guarded view, then calls
 * SplitSpellFragment.addKnow().
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class AddKnowClickListener(private val thisPreventDuplicateClick: View, private val time: Long, private val fragment: SplitSpellFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        // A Checkable view never hits this check. A dropped tap still refreshes the stored time.
        if (curClickTime - getLastClickTime(thisPreventDuplicateClick) <= time && thisPreventDuplicateClick !is Checkable) {
            setLastClickTime(thisPreventDuplicateClick, curClickTime)
            return
        }
        setLastClickTime(thisPreventDuplicateClick, curClickTime)
        // The guarded view must be a StateListImageView, or this cast throws before addKnow runs.
        val view = thisPreventDuplicateClick as StateListImageView
        fragment.addKnow()
    }
}
