package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * A click listener that drops repeated clicks: onMultiClick runs only when more than interval ms
 * have passed since the view's last click, or always for a Checkable view. Every click, dropped or
 * not, restarts the quiet window.
 */
abstract class OnMultiClickListener(private val interval: Long) : View.OnClickListener {

    abstract fun onMultiClick(v: View)

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        val last = v.lastClickTime
        v.lastClickTime = now
        if (now - last > interval || v is Checkable) onMultiClick(v)
    }
}
