/*
 * Opens a pronunciation popup when a view is clicked, with throttling per view. A click goes
 * through only if more than intervalMillis has passed since the click time stored on that view, or
 * if the view is Checkable. The popup is built from the fragment's model, helper and ise objects
 * and shown with a shadowed background.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
import com.welvalor.memorizewords.popup_window.PureBreakIsePopUp
import com.welvalor.memorizewords.utils.lastClickTime

class ImageClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val fragment: PlanNewStudy1Fragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Both branches store the new time, so fast repeated clicks keep moving the window
        // forward. With 500 ms and a passing click at 1000, clicks at 1300 and at 1700 both fail,
        // because 1700 is only 400 after 1300.
        if (currentClickTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            // The host activity must be PlanNewSudtyActivityPure4, or the cast throws. The last
            // argument is the helper's ISE content serialized to JSON by Gson.
            fragment.pureBreakIsePopUp = PureBreakIsePopUp(
                fragment.requireActivity() as PlanNewSudtyActivityPure4,
                false,
                fragment.model,
                fragment.splitPronounceHelper3,
                fragment.ise,
                1,
                GsonUtils.toJson(fragment._123MomentRememberHelper.getIseContentForIse())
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
