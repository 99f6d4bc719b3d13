/*
 * Opens the word list popup on click, throttled per view: a click counts only if more than time ms
 * have passed since that view's previous click, or if the view is Checkable.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

//单击
class TXIE2PureWordListClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: TXIE2PureActivity
): View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime(clickedView) > this.time || clickedView is Checkable) {
            setLastClickTime(this.clickedView, currentTimeMillis)
            val clickedView = this.clickedView as ImageView
            activity.showWordListPop()
        } else {
            // Dropped clicks still update the timestamp, so a steady run of taps closer together
            // than time never opens the popup.
            setLastClickTime(this.clickedView, currentTimeMillis)
        }
    }

}
