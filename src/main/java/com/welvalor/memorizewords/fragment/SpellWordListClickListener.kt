/*
 * Handles a debounced click that only opens the host activity's word list popup. It does not
 * reload data or register a listener.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.utils.lastClickTime

class SpellWordListClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: NatrualSpellFragmentPure4,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 优先做防止双击判断
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // 两次点击大于规定的时间间隔
        if (currentTime - lastClickTime > time || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime

            (fragment.requireActivity() as SpellPracticeActivityPure4).showWordListPop()
        } else {
            // A dropped click still stores its time, so rapid repeats stay blocked.
            clickedView.lastClickTime = currentTime
        }
    }
}
