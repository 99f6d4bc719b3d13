/*
 * Debounced click handler for the add-lick image. Repeat clicks within [time] ms are ignored
 * unless clickView is Checkable, and accepted clicks call fragment.addLick() with the view.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class SplitSpellAddLickClickListener(
    private val clickView: View,
    private val time: Long,
    private val fragment: SplitSpellFragment4,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - clickView.lastClickTime <= time && clickView !is Checkable) {
            clickView.lastClickTime = currentTimeMillis
            return
        }
        clickView.lastClickTime = currentTimeMillis
        clickView as StateListImageView
        // Unlike addBook and addKnow, which take no argument, addLick receives the smart-cast
        // StateListImageView itself.
        fragment.addLick(clickView)
    }
}
