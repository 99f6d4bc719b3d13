/*
 * On a debounced click, calls reportWord(false, false, "") on BreakThrough7Activity without
 * reading any typed input.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.utils.lastClickTime

class ReportClickListener3(
    private val clickedView: View,
    private val minInterval: Long,
    private val activity: BreakThrough7Activity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within minInterval are ignored, except on Checkable views
        if (currentTimeMillis - clickedView.lastClickTime > minInterval || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            activity.reportWord(false, false, "")
        } else {
            // Ignored clicks still move the stamp forward, so taps that keep coming faster than
            // minInterval never get through.
            clickedView.lastClickTime = currentTimeMillis
        }

    }
}
