/*
 * Opens the pronunciation popup for a clicked text view, using the same per-view throttle as the
 * image listener. This version builds the popup with five arguments, passing true as the flag and
 * leaving out the count and the JSON content.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
import com.welvalor.memorizewords.popup_window.PureBreakIsePopUp
import com.welvalor.memorizewords.utils.lastClickTime

class TextClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val fragment: PlanNewStudy1Fragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // A click passes when more than intervalMillis has elapsed or the view is Checkable. A
        // rejected click still stores its time, so a steady burst of quick clicks never passes.
        if (currentClickTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            // This requires a PlanNewSudtyActivityPure4 host, or the cast throws.
            fragment.pureBreakIsePopUp = PureBreakIsePopUp(
                fragment.requireActivity() as PlanNewSudtyActivityPure4,
                true,
                fragment.model,
                fragment.splitPronounceHelper3,
                fragment.ise
            )
            fragment.pureBreakIsePopUp?.apply {
                XPopup.Builder(fragment.mActivity).hasShadowBg(true).dismissOnTouchOutside(true)
                    .asCustom(fragment.pureBreakIsePopUp).show()
            }
        } else {
            clickedView.lastClickTime = currentClickTime
        }
    }

}
