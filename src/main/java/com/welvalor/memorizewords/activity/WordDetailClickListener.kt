/*
 * Click handler with a time throttle that opens DetailJDForPureActivity2 for one word of the
 * activity's list. It passes that word's infoId, its index, activity.listStr and activity.unitId.
 * A click passes only after more than time ms since target's last recorded click, or always when
 * target is Checkable. Nothing opens when the adapter is empty.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class WordDetailClickListener(
    private val target: View, private val time: Long,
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
                // With a selection, the selected word and its index are opened. With none (-1),
                // the first word at index 0 is opened, which exists because size > 0 was checked
                // above.
                if (activity.mAdapter.selectedPos != -1) {
                    DetailJDForPureActivity2.start(
                        activity.mActivity,
                        activity.mAdapter.data[activity.mAdapter.selectedPos]?.infoId,
                        false,
                        false,
                        false,
                        activity.listStr,
                        activity.mAdapter.selectedPos,
                        activity.unitId,
                        null,
                        null
                    )
                } else {
                    DetailJDForPureActivity2.start(
                        activity.mActivity,
                        activity.mAdapter.data[0]?.infoId,
                        false,
                        false,
                        false,
                        activity.listStr,
                        0,
                        activity.unitId,
                        null,
                        null
                    )
                }
            }
        } else {
            // 重置最后一次点击时间
            setLastClickTime(target, currentTime)
        }
    }
}
