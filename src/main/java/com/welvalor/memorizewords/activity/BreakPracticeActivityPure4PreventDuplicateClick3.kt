/*
 * Throttled click listener that, unless auto-break is on, tells the activity to move the current
 * word's fragment to its next stage.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime

class BreakPracticeActivityPure4PreventDuplicateClick3(
        private val clickView: View,
        private val time: Long,
        private val activity: BreakPracticeActivityPure4
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A click inside the time window is dropped but still restarts the window; Checkable views
        // bypass the check.
        if (currentTimeMillis - clickView.lastClickTime > time || clickView is Checkable) {
            //将该View的最后一次点击事件记录为当前时间
            clickView.lastClickTime = currentTimeMillis
            // clickView must be a ShapeTextView, or this cast throws.
            clickView as ShapeTextView
            if (activity.isAutoBreak) {
                return
            }
            activity.setNextStageForFragment()
        } else {

            clickView.lastClickTime = currentTimeMillis
        }
    }
}
