/*
 * Lets a click through to the fragment's addLick, passing the view, at most once per
 * intervalMillis unless the view is Checkable.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class IlStatusAddLikeClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val fragment: LetterSpellFragmentPure4
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val now = System.currentTimeMillis()
        // Example with intervalMillis 500: if the stamp is 1000 and a click comes at 1400, the gap
        // is 400, which is not above 500, so the click is dropped. A Checkable view passes every
        // time.
        if (now - view.lastClickTime > intervalMillis || view is Checkable) {
            view.lastClickTime = now
            (view as StateListImageView).apply {
                fragment.addLick(this)
            }
        } else {
            view.lastClickTime = now
        }
    }
}
