/*
 * Debounced click listener that calls the fragment's addKnow only when more than time milliseconds
 * have passed since the target's last recorded click, or on every click if the target is
 * Checkable.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 字母拼写模式已掌握按钮点击监听
 */
class ClickAddKnowListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment2
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val cTime = System.currentTimeMillis()

        // Example: with time 500, a second click 300 ms later is ignored.
        if (cTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = cTime

            // 单击

            (target as StateListImageView).also {
                fragment.addKnow()
            }
        } else {
            // The timestamp is updated even for a dropped click, so rapid tapping keeps resetting
            // the wait.
            target.lastClickTime = cTime

            // 双击
        }
    }
}
