/*
 * Click listener that opens the activity's unit practice popup in an XPopup with a shadow
 * background that closes on an outside touch. It first applies a debounce based on the last click
 * time stored for target.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Shows the unit practice center popup, ignoring repeated clicks within [interval].
 */
class PureUnitPracticeClickListener(
    private val target: View,
    private val interval: Long,
    private val owner: UnitWordsListForPureActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable views are never debounced.
        if ((now - target.getLastClickTime()) <= interval && target !is Checkable) {
            target.setLastClickTime(now)
            return
        }
        target.setLastClickTime(now)
        target as ShapeTextView
        XPopup.Builder(owner.mActivity)
            .hasShadowBg(true)
            .dismissOnTouchOutside(true)
            .asCustom(owner.pureUnitPracticeCenterPopUp)
            .show()
    }
}
