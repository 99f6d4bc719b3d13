/*
 * Throttled click listener that moves to the next word. When the click passes the throttle and
 * auto-break is off, it increments currentPosition and resets currentFragmentIndex to 0. It then
 * reloads the word detail and clicks stv1 500 ms later.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class BreakPracticeActivityPure4PreventDuplicateClick2(
        private val clickView: View,
        private val time: Long,
        private val activity: BreakPracticeActivityPure4
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with time 500 and a last click at 2000, a click at 2400 is dropped and restarts
        // the window from 2400.
        if (currentTimeMillis - clickView.lastClickTime > time || clickView is Checkable) {
            //将该View的最后一次点击事件记录为当前时间
            clickView.lastClickTime = currentTimeMillis
            clickView as ShapeTextView

            if (activity.isAutoBreak) {
                return
            }
            // With an empty datas list the click does nothing.
            if (activity.datas.size > 0) {
                // At the last index (size - 1) only a warning is shown, so currentPosition never
                // passes the end.
                if (activity.currentPosition == activity.datas.size - 1) {
                    ToasterUtilsI.warning("已经是最后一个单词了")
                } else {
                    activity.currentPosition++
                    activity.currentFragmentIndex = 0
                    activity.setInfoIdForWordDetail()
                    activity.viewBinding.stv1
                            .postDelayed(BreakPracticeActivityPure4OnCreate7Runnable(activity), 500)
                }

            }

        } else {

            clickView.lastClickTime = currentTimeMillis
        }
    }
}
