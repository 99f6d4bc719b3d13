/*
 * Debounces taps and forwards each accepted one to ll02 by invoking its click handler, after
 * raising the activity's userClick flag.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailClickListener7(private val clickedView: View, private val time: Long,private val activity: WordsDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()

        val lastClickTime = clickedView.lastClickTime
        val intervalTime = currentClickTime - lastClickTime

        // 判断在时间范围内的重复点击
        if (intervalTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentClickTime
            return
        }
        // 更新最近一次点击时间
        clickedView.lastClickTime = currentClickTime
        // Must come before callOnClick: that call runs ll02's listener immediately, so the flag
        // has to be set beforehand to be true during it.
        activity.userClick = true
        activity.viewBinding.ll02.callOnClick()
    }
}
