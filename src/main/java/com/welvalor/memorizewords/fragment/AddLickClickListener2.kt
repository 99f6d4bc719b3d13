/*
 * Throttled click handler for a non-null target that forwards it to the fragment's addLick; each
 * click, accepted or not, stores the current time as target's last click time.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class AddLickClickListener2(private val target: View, private val time:Long,private val fragment: NatrualSpellFragmentPure4) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        //防止重复点击, Checkable 控件不受限制
        if (currentTimeMillis - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            target as StateListImageView
            fragment.addLick(target)
        } else {
            setLastClickTime(target, currentTimeMillis)
        }
    }
}
