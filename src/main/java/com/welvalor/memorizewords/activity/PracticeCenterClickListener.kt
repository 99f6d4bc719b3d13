/*
 * Throttles taps on clickView, then opens the activity's pureUnitPracticeCenterPopUp through
 * XPopup with a shadowed background that closes on an outside touch.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PracticeCenterClickListener(private val clickView: View, private val time: Long, private val activity: UnitWordsListForBookRecordActivity) : android.view.View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // 判断是否重复点击
        if ((currentTimeMillis - getLastClickTime(clickView)) > time || clickView is Checkable) {

            // 记录这次点击事件
            setLastClickTime(clickView, currentTimeMillis)

            XPopup.Builder(activity.mActivity).hasShadowBg(true) .dismissOnTouchOutside(true).
                    asCustom( activity.pureUnitPracticeCenterPopUp).show()
        } else {
            // A rejected tap still refreshes the stored time. With time 500, taps at 1000, 1400
            // and 1800 open the popup only at 1000, since each later gap is 400. A Checkable
            // clickView is never throttled.
            setLastClickTime(clickView, currentTimeMillis)
        }
    }

}
