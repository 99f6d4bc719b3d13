/*
 * Ignores clicks that come within minInterval milliseconds of the last one stored on target,
 * unless target is Checkable; clicks that pass call fragment.addBook().
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class AddBookClickListener(private val target: View,private val minInterval: Long,private val fragment: NatrualSpellFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val currentTime = System.currentTimeMillis()
        val t = target.lastClickTime
        val difference = currentTime - t
        if (difference > minInterval || target is Checkable) {
            target.lastClickTime = currentTime
        } else {
            // Rejected clicks still update the timestamp, so steady rapid tapping stays ignored
            // until a pause longer than minInterval.
            target.lastClickTime = currentTime
            return
        }
        fragment.addBook()
    }
}
