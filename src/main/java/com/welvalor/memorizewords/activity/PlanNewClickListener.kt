/*
 * Click handler with a time throttle that opens PlanNewSudtyActivityPure4 and passes the
 * activity's whole word list as JSON. It does nothing when the adapter is empty. When no word is
 * selected (selectedPos is -1), the start index becomes 0.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class PlanNewClickListener(
    private val target: View,
    private val time: Long,
    private val activity: UnitWordsListForBookRecordActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 当前的点击时间
        val currentTime = System.currentTimeMillis()
        // 距上次点击超过间隔时间，或控件是可选中控件时，才响应点击
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            // Throws ClassCastException unless target is a ShapeTextView.
            target as ShapeTextView
            if (activity.mAdapter != null && activity.mAdapter.data.size > 0) {
                PlanNewSudtyActivityPure4.start(
                    activity.mActivity,
                    null,
                    false,
                    false,
                    false,
                    "",
                    if (activity.mAdapter.selectedPos == -1) 0 else activity.mAdapter.selectedPos,
                    null,
                    GsonUtils.toJson(activity.mAdapter.data),
                    0,
                    null,
                    2
                )
            }
        } else {
            // 重置最后一次点击时间
            setLastClickTime(target, currentTime)
        }
    }
}
