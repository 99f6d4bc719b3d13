/*
 * Throttled click listener that moves to the previous word. When the click passes the throttle and
 * auto-break is off, it decrements currentPosition and resets currentFragmentIndex to 0. It then
 * reloads the word detail and clicks stv1 500 ms later.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class BreakPracticeActivityPure4PreventDuplicateClick1(
        private val clickView: View,
        private val time: Long,
        private val activity: BreakPracticeActivityPure4
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with time 500 and a last click at 1000, a click at 1300 is ignored but moves
        // lastClickTime to 1300, so steady fast taps stay ignored; Checkable views always pass.
        if (currentTimeMillis - clickView.lastClickTime > time || clickView is Checkable) {
            //将该View的最后一次点击事件记录为当前时间
            clickView.lastClickTime = currentTimeMillis
            // clickView must be a ShapeTextView; any other view throws here.
            clickView as ShapeTextView

            if (activity.isAutoBreak) {
                return
            }
            if (activity.datas.size > 0) {
                // At the first word only a warning is shown, and the position is unchanged.
                if (activity.currentPosition == 0) {
                    ToasterUtilsI.warning("已经是第1个单词了")
                } else {
                    activity.currentPosition--
                    activity.currentFragmentIndex = 0
                    activity.setInfoIdForWordDetail()
                    activity.viewBinding.stv1
                            .postDelayed(BreakPracticeActivityPure4OnCreate6Runnable(activity), 500)
                }

            }

        } else {

            clickView.lastClickTime = currentTimeMillis
        }
    }
}
