/*
 * Debounced click handler that moves the activity to the previous word in datas and reloads it,
 * showing a warning instead at the first word.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class PrevWordClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: PlanNewSudtyActivityPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.lastClickTime
        // Clicks within time ms of the stored stamp are dropped and restamp the view; Checkable
        // views are always handled.
        if (currentClickTime - lastClickTime <= time && targetView !is Checkable) {
            targetView.lastClickTime = currentClickTime
            return
        }
        // 重置上次点击时间
        targetView.lastClickTime = currentClickTime
        val btn = targetView as ShapeTextView
        // isAutoBreak 时不让操作
        if (!activity.isAutoBreak && (activity.datas?.size ?: 0) > 0) {
            if (activity.currentPosition == 0) {
                ToasterUtilsI.warning("已经是第一个${1}个单词了")
            } else {
                activity.currentPosition--
                activity.getWordData()
            }
        }
    }
}
