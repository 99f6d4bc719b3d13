/*
 * Judges the word typed into the castle binding's etWord when clickView is clicked, and hands the
 * result to activity.reportWord.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * 城堡校对
 *
 * @property clickView View
 * @property time Long
 * @property activity Activity
 */
class BreakThrough6ActivityCastleCheckClick(private val clickView: View, private val time: Long, private val activity: BreakThrough6Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict. With time 500, a click exactly 500 ms after the stored stamp
        // is rejected, while 501 ms passes. Checkable views always pass.
        if (currentTime - clickView.lastClickTime > time || clickView is Checkable) {
            clickView.lastClickTime = currentTime
            //处理点击逻辑
            val binding = activity.viewBindingG_Castle
            // The first reportWord argument is true only when Global.isWriteRight accepts the
            // text. If viewBindingG_Castle or etWord is null, the compared text is the string
            // "null".
            if (Global.isWriteRight(activity.correctWord, binding?.etWord?.text.toString())) {
                activity.reportWord(true, false, "")
            } else {
                activity.reportWord(false, false, "")
            }
        } else {
            // Rejected clicks also move the stamp, so steady fast tapping never gets through.
            clickView.lastClickTime = currentTime
        }
    }
}
