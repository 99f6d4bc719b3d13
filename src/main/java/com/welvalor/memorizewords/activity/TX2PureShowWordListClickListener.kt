/*
 * Click listener that opens the activity's word-list popup. It ignores a click that comes within
 * the given time of the previous one on the target view, unless that view is Checkable. Every
 * click, counted or not, resets the recorded time, so steady rapid tapping stays ignored.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * 本节单词Listener
 */
class TX2PureShowWordListClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: TX2PureActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - getLastClickTime(targetView) > this.time || targetView is Checkable) {
            setLastClickTime(targetView, time)
            val view = targetView as ImageView

            activity.showWordListPop()
        } else {
            setLastClickTime(targetView, time)
        }
    }
}
