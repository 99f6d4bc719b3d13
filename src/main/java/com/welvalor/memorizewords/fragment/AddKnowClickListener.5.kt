/*
 * Throttled click handler that calls the fragment's addKnow when more than time milliseconds have
 * passed since target's last recorded click, or always when target is Checkable.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class AddKnowClickListener(private val target: View?, private val time:Long, private val fragment: NatrualSpellFragmentPure4) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        //防止重复点击, Checkable 控件不受限制
        if (currentTimeMillis - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            // Throws ClassCastException unless target is a StateListImageView, and a null target
            // fails here as well.
            target as StateListImageView
            fragment.addKnow()
        } else {
            setLastClickTime(target, currentTimeMillis)
        }
    }
}
