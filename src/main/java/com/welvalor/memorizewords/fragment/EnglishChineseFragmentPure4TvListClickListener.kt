/*
 * Debounces clicks on its text target and opens the host activity's word-list popup.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4TvListClickListener(private val target: View, private val time: Long,
                                                         private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        target as ShapeTextView

        // 选择单元
        val activity = fragment.requireActivity() as EnglishChineseActivityPure4
        // Unlike the IvList listener, this one neither reloads the fragment's word list nor
        // registers a UnitSelectListener. requireActivity and the cast above throw if the fragment
        // is detached or hosted by another activity type.
        activity.showWordListPop()
    }
}
