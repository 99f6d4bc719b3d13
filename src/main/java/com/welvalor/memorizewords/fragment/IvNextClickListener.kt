/*
 * On a click that passes the interval check, calls callOnClick on the binding's tvNext, so
 * tvNext's own click listener does the work.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class IvNextClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val fragment: LetterSpellFragmentPure4
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val now = System.currentTimeMillis()
        if (now - view.lastClickTime > intervalMillis || view is Checkable) {
            // Only this view gets a new stamp here. tvNext's stamp is not touched.
            view.lastClickTime = now
            (fragment.viewBinding as FragmentLetterSpellPureBinding).tvNext.callOnClick()
        } else {
            view.lastClickTime = now
        }
    }
}
