/*
 * Guards the delete action against repeated taps, then asks for confirmation. An accepted click
 * rebuilds activity.listIdForDel from the adapter's selected ids and shows tipsCenterPopUp, or
 * shows a warning when nothing is selected.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class ReviewPreventDuplicateClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: ReviewActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime: Long = getLastClickTime(targetView)
        // A Checkable target skips the throttling entirely.
        if (currentTime - lastClickTime > time || targetView is Checkable) {
            setLastClickTime(targetView, currentTime)
            // Cleared first so the list holds only the current selection.
            activity.listIdForDel.clear()
            activity.listIdForDel.addAll(activity.mAdapterReviewWord.getSelItemIds())
            if (activity.listIdForDel.size > 0) {
                XPopup.Builder(activity.mActivity)
                    .hasShadowBg(true)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(activity.tipsCenterPopUp)
                    .show()
            } else {
                ToasterUtilsI.warning("请选择需要删除的单词")
            }
        } else {
            // Rejected taps also move the stored time: with time 500, taps every 400 ms after an
            // accepted one are all rejected.
            setLastClickTime(targetView, currentTime)
        }
    }
}
