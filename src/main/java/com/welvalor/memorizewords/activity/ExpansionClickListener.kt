/*
 * Debounced click handler that either warns that no expansion data exists or opens
 * WordExpansionActivity for the activity's current word.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class ExpansionClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: PlanNewSudtyActivityPure4
) : View.OnClickListener{

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = targetView.lastClickTime
        // Repeat clicks within time ms are dropped but still refresh the stamp, so a burst keeps
        // extending the window; Checkable views bypass this check.
        if (currentClickTime - lastClickTime <= time && targetView !is Checkable) {
            targetView.lastClickTime = currentClickTime
            return
        }
        // 重置上次点击时间
        targetView.lastClickTime = currentClickTime
        val btn = targetView as ShapeTextView
        if (activity.qjMethodNum == 1) {
            ToasterUtilsI.warning("无单词拓展数据")
        } else {
            // Without a current word detail nothing opens; a null infoId is passed as an empty
            // string.
            activity.currentWordDetailBean?.let {
                WordExpansionActivity.start(activity, it.infoId?:"", false, false)
            }
        }
    }
}
