/*
 * Throttled click handler that forwards an accepted click to tvNext in the fragment's binding, so
 * tvNext's own click listener does the work.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class NextClickListener(private val target: View?, private val time: Long, private val fragment: NatrualSpellFragmentPure4) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        //防止重复点击, Checkable 控件不受限制
        if (currentTimeMillis - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            // Throws unless target is an ImageView.
            target as ImageView
            (fragment.viewBinding as FragmentNatrualSpellPure4Binding).tvNext.callOnClick()
        } else {
            // A dropped click still resets the stamp, so the gap counts from the latest tap.
            setLastClickTime(target, currentTimeMillis)
        }
    }
}
