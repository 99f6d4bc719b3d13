/*
 * Debounced click handler that moves the activity to the next word in datas and reloads it,
 * showing a warning instead at the last word.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NextWordClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: PlanNewSudtyActivityPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.lastClickTime
        // Repeat clicks within time ms are dropped yet refresh the stamp, so a steady burst stays
        // blocked.
        if (currentClickTime - lastClickTime <= time && targetView !is Checkable) {
            targetView.lastClickTime = currentClickTime
            return
        }
        // 重置上次点击时间
        targetView.lastClickTime = currentClickTime
        val btn = targetView as ShapeTextView
        // isAutoBreak 时不让操作
        if (!activity.isAutoBreak && (activity.datas?.size ?: 0) > 0) {
            // Example: with five words, position 4 equals size minus one, so the warning shows;
            // position 2 would advance to 3 and call getWordData.
            if (activity.currentPosition == activity.datas?.size?.run { this-1 }) {
                ToasterUtilsI.warning("已经是最后一个单词了")
            } else {
                activity.currentPosition++
                activity.getWordData()
            }
        }
    }
}
