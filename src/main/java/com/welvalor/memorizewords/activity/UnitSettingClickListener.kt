/*
 * Throttles taps on clickView, then opens UnitSettingPureDialog. It passes two callbacks that each
 * call notifyDataSetChanged on the activity's mAdapter, so every row is redrawn.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.dialog.UnitSettingPureDialog
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class UnitSettingClickListener(private val clickView: View, private val time: Long, private val activity: UnitWordsListForBookRecordActivity) : android.view.View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // 判断是否重复点击
        if ((currentTimeMillis - getLastClickTime(clickView)) > time || clickView is Checkable) {

            // 记录这次点击事件
            setLastClickTime(clickView, currentTimeMillis)

            UnitSettingPureDialog(activity.mActivity, { activity.mAdapter.notifyDataSetChanged() }, { activity.mAdapter.notifyDataSetChanged() }).show()
        } else {
            // Same throttle as the practice-center listener: the timestamp updates even on a
            // rejected tap, and a Checkable clickView always passes.
            setLastClickTime(clickView, currentTimeMillis)
        }
    }

}
