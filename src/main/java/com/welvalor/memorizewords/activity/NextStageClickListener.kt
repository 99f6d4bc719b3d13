/*
 * Debounced click handler that advances the activity's fragment to its next stage unless the
 * activity is in auto-break mode.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime

class NextStageClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: PlanNewSudtyActivityPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.lastClickTime
        // Example with time 500: clicks at 1000 and 1400 ms drop the second and move the stamp to
        // 1400; Checkable views are never dropped.
        if (currentClickTime - lastClickTime <= time && targetView !is Checkable) {
            targetView.lastClickTime = currentClickTime
            return
        }
        // 重置上次点击时间
        targetView.lastClickTime = currentClickTime
        val btn = targetView as ShapeTextView
        // isAutoBreak 时不让操作
        if (!activity.isAutoBreak) {
            activity.setNextStageForFragment()
        }
    }
}
