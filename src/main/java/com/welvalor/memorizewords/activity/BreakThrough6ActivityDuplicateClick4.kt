/*
 * Debounced click handler. When a click passes the gate it reports false to activity.reportWord,
 * without inspecting the input field.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * 防止重复点击
 *
 * @property clickView View
 * @property time Long
 * @property activity Activity
 */
class BreakThrough6ActivityDuplicateClick4(private val clickView: View, private val time: Long, private val activity: BreakThrough6Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Accepted after more than time milliseconds since the previous stamp, or at once for a
        // Checkable view.
        if (currentTime - clickView.lastClickTime > time || clickView is Checkable) {
            clickView.lastClickTime = currentTime
            //处理点击逻辑
            activity.reportWord(false, false, "")
        } else {
            // A blocked click still restarts the waiting period.
            clickView.lastClickTime = currentTime
        }
    }
}
